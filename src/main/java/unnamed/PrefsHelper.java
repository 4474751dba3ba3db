package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads a string from the app's default preferences (the skin settings keep the skin path there).
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
