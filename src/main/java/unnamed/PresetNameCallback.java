package unnamed;

/**
 * Receives the name typed into PresetNameDialog once it is non-empty and not already stored.
 */
public interface PresetNameCallback {
    void onPresetNamed(String name);
}
