package unnamed;

/**
 * One saved tab entry: which tab (its index in the pager's full tab list) and whether it is shown.
 */
public final class TabSetting {
    public final int index;
    public final boolean enabled;
    public final boolean visible;

    public TabSetting(int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
        this.visible = enabled;
    }
}
