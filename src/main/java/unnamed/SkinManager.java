package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;

/**
 * Loads a skin package (an APK file downloaded by the theme store) and keeps its resources, so
 * colours and drawables can be looked up by name in the active skin. The path of the loaded skin
 * is saved under "cn_feng_skin_custom_path", which SkinBaseApplication reads at start.
 */
public final class SkinManager {
    public static final String DEFAULT_SKIN = "cn_feng_skin_default";
    private static SkinManager instance;

    public Context context;
    /**
     * Package of the active skin; the app's own package while the default skin is in use.
     */
    public String activePackageName;
    /**
     * Resources of the active skin package, or null while the default skin is in use.
     */
    public Resources resources;

    public static SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    /**
     * The default skin (or a path whose file is gone) switches back to the app's own resources at
     * once. Any other path is loaded in the background; the callback, if any, hears onStart first
     * and then onFinish or onError.
     */
    public final void loadSkin(String skinPath, ThemeCallback callback) {
        if (TextUtils.isEmpty(skinPath) || DEFAULT_SKIN.equals(skinPath) || !new File(skinPath).exists()) {
            resources = null;
            activePackageName = context.getPackageName();
            saveSkinPath(context, DEFAULT_SKIN);
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        new SkinLoadTask(this, callback).execute(skinPath);
    }

    /**
     * Kept in the default preferences, where PrefsHelper.getString reads it back.
     */
    private static void saveSkinPath(Context context, String path) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("cn_feng_skin_custom_path", path).apply();
    }

    private static final class SkinLoadTask extends AsyncTask<String, Void, Resources> {
        private final SkinManager manager;
        private final ThemeCallback callback;
        private String packageName;
        private String path;

        SkinLoadTask(SkinManager manager, ThemeCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        protected Resources doInBackground(String... params) {
            try {
                path = params[0];
                PackageInfo info = manager.context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                if (info == null) {
                    return null;
                }
                packageName = info.packageName;
                AssetManager assets = AssetManager.class.newInstance();
                AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
                Resources base = manager.context.getResources();
                return new Resources(assets, base.getDisplayMetrics(), base.getConfiguration());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Resources result) {
            if (result == null) {
                if (callback != null) {
                    callback.onError();
                }
                return;
            }
            manager.resources = result;
            manager.activePackageName = packageName;
            saveSkinPath(manager.context, path);
            if (callback != null) {
                callback.onFinish();
            }
        }
    }
}
