package com.lanletor.media;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.lanletor.media.theme.ThemeActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SkinManager;
import unnamed.StorageConfig;
import unnamed.ThemeDatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 12, appearance and settings: the theme store and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The app started past its onboarding, over a server whose data folder is server. */
    private Activity main(File server) throws Exception {
        AppHost.boot(TestMusic.sample(tmp.newFolder("Music")), server);
        return AppHost.click(AppHost.start(null), "SKIP");
    }

    /**
     * The theme store (nothing in the app opens it, so it is launched by its component): the online tab lists the
     * server's theme, a tap downloads, stores and applies it, "Yours" lists it and a tap there goes back to the
     * app's own theme. red.apk is a skin package made with aapt (package com.lanletor.skin.red, one colour).
     */
    @Test
    public void onlineThemeDownloadsIsStoredListedAndApplied() throws Exception {
        File server = tmp.newFolder("server");
        File free = new File(server, "themes/free");
        free.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/themes/red.apk")) {
            Files.copy(in, new File(free, "red.apk").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.copy(new File("src/main/res/drawable/theme_default.png").toPath(), new File(free, "red.png").toPath());
        main(server);

        Activity top = AppHost.launch(new Intent(AppHost.context(), ThemeActivity.class));
        top = AppHost.click(top, "Online");
        RecyclerView online = list(top, 1);
        assertEquals(1, online.getAdapter().getItemCount());
        online.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle();
        AppHost.idle();

        assertTrue(new File(StorageConfig.INSTANCE.themeDir, "red").isFile());
        assertTrue(ThemeDatabaseHelper.getInstance().hasTheme("red"));
        assertEquals("com.lanletor.skin.red", SkinManager.getInstance().activePackageName);
        assertEquals(new File(StorageConfig.INSTANCE.themeDir, "red").getPath(),
                PreferenceManager.getDefaultSharedPreferences(top).getString("cn_feng_skin_custom_path", null));

        // the next start of the app loads the saved skin
        SkinManager.getInstance().activePackageName = null;
        RuntimeEnvironment.getApplication().onCreate();
        AppHost.idle();
        assertEquals("com.lanletor.skin.red", SkinManager.getInstance().activePackageName);

        top = AppHost.follow();
        RecyclerView yours = list(top, 0);
        assertEquals(2, yours.getAdapter().getItemCount());
        yours.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppHost.idle();
        assertEquals(top.getPackageName(), SkinManager.getInstance().activePackageName);
    }

    private static RecyclerView list(Activity theme, int page) {
        ThemeActivity a = (ThemeActivity) theme;
        a.viewPager.setCurrentItem(page);
        AppHost.idle();
        android.support.v4.app.Fragment f = a.getSupportFragmentManager().getFragments().get(page);
        RecyclerView r = (RecyclerView) f.getView().findViewById(R.id.recycler_view);
        r.measure(0, 0);
        r.layout(0, 0, 480, 800);
        return r;
    }
}
