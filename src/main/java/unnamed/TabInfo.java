/*
 * Describes one tab for TabPagerAdapter: its title, the fragment class to show, and the icon as a
 * resource id plus a name, both passed to AppUtils.getDrawable.
 */
package unnamed;

final class TabInfo {
    String title;
    int iconResId;
    Class<?> fragmentClass;
    String iconName;

    public TabInfo(TabPagerAdapter adapter, String title, int iconResId, String iconName, Class fragmentClass) {
        super();

        this.title = title;
        this.iconResId = iconResId;
        this.fragmentClass = fragmentClass;
        this.iconName = iconName;
    }
}
