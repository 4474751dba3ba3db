package unnamed;

/**
 * Raised by PresetListDialog when a preset is picked, or after a delete changes the stored list.
 */
public interface PresetListListener {
    void onPresetSelected(EqualizerPreset equalizerPreset);

    void onPresetsChanged();
}
