/*
 * Lazily created single holder of a private preferences file that stores one on/off flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class LyricEverywherePrefs {
    public SharedPreferences prefs;
    private static LyricEverywherePrefs instance;
    private LyricEverywherePrefs(Context context) {
        super();
        this.prefs = context.getSharedPreferences("LYRIC_EVERY_WHERE_PREF", 0);
    }

    /**
     * The context from the first call creates the instance, and contexts passed on later calls are
     * ignored.
     */
    public static LyricEverywherePrefs getInstance(Context context) {
        if(LyricEverywherePrefs.instance == null) {
            LyricEverywherePrefs.instance = new LyricEverywherePrefs(context);
        }

        return LyricEverywherePrefs.instance;
    }

    public final void setEnabled(boolean enabled) {
        this.prefs.edit().putBoolean("every_lyric", enabled).apply();
    }

    /**
     * Reads false until setEnabled has stored a value.
     */
    public final boolean isEnabled() {
        return this.prefs.getBoolean("every_lyric", false);
    }
}
