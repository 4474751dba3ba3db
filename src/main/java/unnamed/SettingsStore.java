package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab settings. "tab_order" holds one char per list position: 128 + tab index
 * for a shown tab, 127 - tab index for a hidden one (see TabOrderActivity). "tab_changed" asks the
 * main screen to rebuild its tabs, and "first_tab" names the fragment class of the first tab.
 */
public final class SettingsStore {
    public static final int[] DEFAULT_TAB_ORDER = {0, 1, 2, 3, 4, 5, 6};
    public static final boolean[] DEFAULT_TAB_ENABLED = {true, true, true, true, true, true, true};
    public static final boolean[] DEFAULT_TAB_VISIBILITY = DEFAULT_TAB_ENABLED;

    private static SettingsStore instance;

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    /**
     * The saved order (tab index per list position), or null while none is saved.
     */
    public int[] tabOrder;

    private SettingsStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("TAB_SETTINGS", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    /**
     * The one store; tabOrder is re-read on every call, so it reflects the last save.
     */
    public static SettingsStore getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context);
        }
        List<TabSetting> tabs = instance.getTabs();
        if (tabs.isEmpty()) {
            instance.tabOrder = null;
        } else {
            instance.tabOrder = new int[tabs.size()];
            for (int i = 0; i < tabs.size(); i++) {
                instance.tabOrder[i] = tabs.get(i).index;
            }
        }
        return instance;
    }

    /**
     * The saved tabs in list order; empty while nothing is saved.
     */
    public List<TabSetting> getTabs() {
        String saved = prefs.getString("tab_order", "");
        List<TabSetting> tabs = new ArrayList<>(saved.length());
        for (int i = 0; i < saved.length(); i++) {
            char c = saved.charAt(i);
            tabs.add(c >= 128 ? new TabSetting(c - 128, true) : new TabSetting(127 - c, false));
        }
        return tabs;
    }

    public List<TabSetting> getTabSettings() {
        return getTabs();
    }

    public void setTabChanged(boolean changed) {
        editor.putBoolean("tab_changed", changed).apply();
    }

    public void setChanged(boolean changed) {
        setTabChanged(changed);
    }

    public void setLastTab(String fragmentName) {
        editor.putString("first_tab", fragmentName).apply();
    }
}
