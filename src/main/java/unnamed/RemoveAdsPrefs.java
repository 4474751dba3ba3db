/*
 * Lazily created shared holder for the preference file that records whether ads were removed. The
 * first caller's context opens the file, and later contexts are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class RemoveAdsPrefs {
    private static RemoveAdsPrefs instance;
    public SharedPreferences prefs;

    private RemoveAdsPrefs(Context context) {
        this.prefs = context.getSharedPreferences("REMOVE_PREF", 0);
    }

    public static RemoveAdsPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new RemoveAdsPrefs(context);
        }

        return instance;
    }

    public final void setRemoved(boolean removed) {
        this.prefs.edit().putBoolean("is_remove", removed).apply();
    }
}
