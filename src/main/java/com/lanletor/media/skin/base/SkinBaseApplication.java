/*
 * At app start, gives the SkinManager singleton the application context first, since the saved
 * skin preference is read through that context, then loads the saved skin path or the default
 * name.
 */
package com.lanletor.media.skin.base;

import android.support.multidex.MultiDexApplication;

import unnamed.PrefsHelper;
import unnamed.SkinManager;

public class SkinBaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        SkinManager.getInstance().context = getApplicationContext();

        SkinManager skinManager = SkinManager.getInstance();
        final String skinPath = PrefsHelper.getString(skinManager.context, "cn_feng_skin_custom_path", "cn_feng_skin_default");
        skinManager.loadSkin(skinPath, null);
    }
}
