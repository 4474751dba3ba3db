/*
 * Wraps the private LIFE_ACTIVITY_PREF shared preferences file and writes boolean values into it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class LifeActivityPrefs {
    
    public SharedPreferences prefs;
    
    public LifeActivityPrefs(Context context) {
        this.prefs = context.getSharedPreferences("LIFE_ACTIVITY_PREF", Context.MODE_PRIVATE);
    }
    
    public final void saveBoolean(String key, boolean value) {
        // apply commits in memory at once and writes to disk in the background.
        prefs.edit().putBoolean(key, value).apply();
    }
}
