/*
 * Row callbacks raised by the delete button or a click on a preset row.
 */
package unnamed;

public interface PresetActionListener {
    void onPresetDelete(EqualizerPreset equalizerPreset);

    void onPresetSelect(EqualizerPreset equalizerPreset);
}
