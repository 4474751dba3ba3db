/*
 * Holds one process-wide handle to the private "APP_SETTINGS" preferences file and one editor
 * created with it. Changes made through the public editor are saved only when a caller applies or
 * commits it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
    private static AppSettings INSTANCE;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    private AppSettings(Context context) {
        super();
        this.prefs = context.getSharedPreferences("APP_SETTINGS", 0);
        this.editor = this.prefs.edit();
    }

    public static AppSettings getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new AppSettings(context);
        return INSTANCE;
    }
}
