/*
 * Lazily creates one process-wide holder of the GLOBAL_APP_SETTINGS preferences and a single
 * editor that every caller shares. Only the context passed on the first call is kept; later
 * contexts are ignored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings2 {
	private static AppSettings2 instance;
	private Context context;
	public SharedPreferences.Editor editor;
	public SharedPreferences preferences;

	static {
		AppSettings2.instance = null;
	}

	private AppSettings2(Context context) {
		this.context = context;
		// Mode 0 opens the preferences privately to this app.
		this.preferences = this.context.getSharedPreferences(
				"GLOBAL_APP_SETTINGS", 0);
		this.editor = this.preferences.edit();
	}

	public static AppSettings2 getInstance(Context context) {
		if (AppSettings2.instance == null) {
			AppSettings2.instance = new AppSettings2(context);
		}
		return AppSettings2.instance;
	}
}
