/*
 * Application singleton that records itself as the global instance on create. It then sets up
 * app-wide state, databases, the preferences cache and crash reporting, configures Picasso, and
 * registers the device if it is not yet registered. Tracking repeats on each start until
 * onRegistered sees a "registered" reply and saves the device_tracked flag. Exceptions are caught,
 * so a failing step skips later ones instead of crashing startup.
 */
package com.lanletor.media;

import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap.Config;
import android.os.Build.VERSION;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.lanletor.media.skin.base.SkinBaseApplication;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.Builder;

import org.json.JSONObject;

import unnamed.AppSettings;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.CrashReporter;
import unnamed.FavoriteDatabase;
import unnamed.HttpClientHelper;
import unnamed.PrefsCache;
import unnamed.RegisterCallback;
import unnamed.ThemeDatabaseHelper;

public class MomoApplication extends SkinBaseApplication implements RegisterCallback {
    private static MomoApplication instance;

    public static MomoApplication getInstance() {
        return instance;
    }

    private void initPicasso() {
        try {
            Builder builder = new Builder(this);
            // isLowRamDevice exists only from API 19, so older devices count as not low on RAM. On
            // low-RAM devices RGB_565 halves bitmap memory compared with the default ARGB_8888.
            boolean isLowRamDevice = VERSION.SDK_INT >= 19 ? ((ActivityManager) getSystemService("activity")).isLowRamDevice() : false;
            if (isLowRamDevice) {
                builder.defaultBitmapConfig(Config.RGB_565);
            }
            // Picasso rejects a second singleton. That failure, or any build failure, is swallowed
            // and leaves Picasso's default instance.
            Picasso.setSingletonInstance(builder.build());
        } catch (Exception e) {
        }
    }

    private void initDeviceServices() {
        try {
            // Unsupported devices throw below. The outer catch only prints the trace, so startup
            // carries on unregistered.
            if (!AppUtils.isRegistered(this)) {
                if (VERSION.SDK_INT < 8) {
                    throw new UnsupportedOperationException("Device must be at least API Level 8 (instead of " + VERSION.SDK_INT + ")");
                }
                PackageManager packageManager = getPackageManager();
                try {
                    packageManager.getPackageInfo("com.google.android.gsf", 0);
                } catch (NameNotFoundException e) {
                    throw new UnsupportedOperationException("Device does not have package com.google.android.gsf");
                }
                AppUtils.checkSetup(this);
                AppUtils.setBackoff(this, 3000);
                AppUtils.register(this, "YOUR_SENDER_ID");
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onRegistered(String response) {
        try {
            // A malformed reply or a missing msg key throws and is printed. The flag then stays
            // false, and onCreate tries tracking again on the next start.
            if (TextUtils.equals("registered", new JSONObject(response).getString("msg"))) {
                AppSettings.getInstance(this).editor.putBoolean("device_tracked", true).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases helpers, cancels pending HTTP calls and shuts Picasso down before the
        // superclass finalizer runs.
        AppUtils.release();
        HttpClientHelper.cancelAll();
        Picasso.with(this).shutdown();
        super.finalize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Set first so code reached during the following initialization can already use
            // getInstance.
            instance = this;
            if (AppState.instance == null) {
                AppState.instance = new AppState();
            }
            FavoriteDatabase.init(this);
            ThemeDatabaseHelper.initialize(this);
            if (PrefsCache.instance == null) {
                PrefsCache.instance = new PrefsCache(this);
            }
            CrashReporter.initialize(this, new Crashlytics());
            initPicasso();
            initDeviceServices();
            if (!AppSettings.getInstance(this).prefs.getBoolean("device_tracked", false)) {
                AppUtils.trackDevice(this, this);
            }
            // Loading the class runs its static initializer on the thread running onCreate.
            Class.forName("android.os.AsyncTask");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
