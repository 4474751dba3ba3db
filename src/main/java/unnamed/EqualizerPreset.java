package unnamed;

/**
 * One row of PresetStore's preset_table: a name, an icon, the seven band positions (seek bar
 * progress 0..30, 15 = flat) and whether the user saved it (isCustom 1) or it was bundled (0).
 */
public final class EqualizerPreset {
    public int id;
    public String name;
    public int icon;
    public int band50hz;
    public int band130hz;
    public int band320hz;
    public int band800hz;
    public int band2khz;
    public int band5khz;
    public int band12p5khz;
    public int isCustom;
}
