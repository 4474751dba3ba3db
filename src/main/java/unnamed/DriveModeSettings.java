/*
 * Stores the two apps chosen as drive-mode shortcuts by package name in a private preferences file
 * and resolves their icons, labels and launch intents through the package manager. A single static
 * instance is reused for every call. The maps package gets a special intent that opens the
 * tracker's current position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public final class DriveModeSettings {
    private static DriveModeSettings instance = null;
    private Context context;
    private PackageManager packageManager;
    private SharedPreferences prefs;
    /**
     * One editor is reused for every write; each apply updates memory at once and writes to disk
     * in the background.
     */
    private SharedPreferences.Editor editor;

    private DriveModeSettings(Context context) {
        this.context = context;

        this.packageManager = this.context.getPackageManager();
        this.prefs = context.getSharedPreferences("DRIVE_MODE_SETTING", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * The context given on the first call is the one kept; contexts passed later are ignored.
     */
    public static DriveModeSettings getInstance(Context context) {
        if (instance == null) {
            instance = new DriveModeSettings(context);
        }
        return instance;
    }

    /**
     * Any lookup failure, such as a package that is not installed, is printed and gives null.
     */
    private Drawable getAppIcon(String packageName) {
        Drawable appIcon = null;
        try {
            appIcon = packageManager.getApplicationIcon(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appIcon;
    }

    public final String getFirstApp() {
        return prefs.getString("first", "");
    }

    public final void setFirstApp(String app) {
        editor.putString("first", app).apply();
    }

    public final String getSecondApp() {
        return prefs.getString("second", "");
    }

    public final void setSecondApp(String app) {
        editor.putString("second", app).apply();
    }

    public final Drawable getFirstIcon() {
        String firstAppPackage = getFirstApp();
        return getAppIcon(firstAppPackage);
    }

    public final Drawable getSecondIcon() {
        String secondAppPackage = getSecondApp();
        return getAppIcon(secondAppPackage);
    }

    /**
     * On any failure the trace is printed and the label keeps its initial value.
     */
    public String getAppLabel(String packageName) {
        String applicationLabel = "";
        try {
            applicationLabel = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return applicationLabel;
    }

    public Intent getLaunchIntent(String packageName) {
        Intent intent;
        // For the maps app, a geo URI is built from the tracker's cached position instead of a
        // launcher intent; latitude 51.5 and longitude -0.12 give geo:51.500000,-0.120000, since
        // %f prints six decimals and Locale.ENGLISH keeps the dot as separator.
        if (TextUtils.equals("com.google.android.apps.maps", packageName)) {
            LocationTracker tracker = LocationTracker.getInstance(context);
            // Refresh the cached coordinates from the last known location, if any
            if (tracker.lastLocation != null) {
                tracker.latitude = tracker.lastLocation.getLatitude();
            }
            Object latitude = tracker.latitude;
            if (tracker.lastLocation != null) {
                tracker.longitude = tracker.lastLocation.getLongitude();
            }
            Object longitude = tracker.longitude;
            String uri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        }
        else {
            // getLaunchIntentForPackage returns null when the package has no launcher activity, so
            // callers may receive null.
            intent = packageManager.getLaunchIntentForPackage(packageName);
        }
        return intent;
    }

}
