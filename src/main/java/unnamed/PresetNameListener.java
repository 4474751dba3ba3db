package unnamed;

import com.lanletor.media.core.equalizer.EqualizerActivity;

public final class PresetNameListener implements PresetNameCallback {

    private EqualizerActivity activity;

    public PresetNameListener(EqualizerActivity activity) {

        this.activity = activity;
    }

    /**
     * Saves the current seven band positions, bands 0 through 6, as a new preset of type 1 under
     * the given name. It then becomes the selected preset, the label is updated and the reset item
     * is hidden. Errors are printed.
     */
    @Override
    public final void onPresetNamed(final String name) {

        try {

            EqualizerSettings settings = EqualizerActivity.getSettings(this.activity);

            EqualizerPreset preset = new EqualizerPreset();

            preset.name = name;

            preset.icon = 2130837802;

            preset.band0 = settings.getBand0Progress();

            preset.band1 = settings.getBand1Progress();

            preset.band2 = settings.getBand2Progress();

            preset.band3 = settings.getBand3Progress();

            preset.band4 = settings.getBand4Progress();

            preset.band5 = settings.getBand5Progress();

            preset.band6 = settings.getBand6Progress();

            preset.type = 1;

            settings.presetStore.add(preset);

            this.activity.mPresetLabel.setText(name);

            EqualizerActivity.getSettings(this.activity).setPresetName(name);

            EqualizerActivity.callHideResetItem(this.activity);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
