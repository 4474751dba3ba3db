package unnamed;

import com.lanletor.media.core.equalizer.EqualizerActivity;

public final class PresetNameListener implements PresetNameCallback {

    private EqualizerActivity activity;

    public PresetNameListener(EqualizerActivity activity) {

        this.activity = activity;
    }

    /**
     * Saves the current seven band positions, bands 0 through 6, as a new custom preset under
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

            preset.band50hz = settings.getBand0Progress();

            preset.band130hz = settings.getBand1Progress();

            preset.band320hz = settings.getBand2Progress();

            preset.band800hz = settings.getBand3Progress();

            preset.band2khz = settings.getBand4Progress();

            preset.band5khz = settings.getBand5Progress();

            preset.band12p5khz = settings.getBand6Progress();

            preset.isCustom = 1;

            settings.presetStore.insertPreset(preset);

            this.activity.mPresetLabel.setText(name);

            EqualizerActivity.getSettings(this.activity).setPresetName(name);

            EqualizerActivity.hideResetMenuItem(this.activity);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
