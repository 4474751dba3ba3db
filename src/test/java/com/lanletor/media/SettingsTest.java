package com.lanletor.media;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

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

import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings3;
import unnamed.SkinManager;
import unnamed.StorageConfig;
import unnamed.ThemeDatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        TextView price = (TextView) online.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.theme_price_text);
        assertEquals(View.VISIBLE + " FREE", price.getVisibility() + " " + price.getText());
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

    /**
     * Drawer > Settings: each row and toggle a user taps saves its setting, read back through the getters its
     * consumers call (track list covers, volume on artwork, swipe to close, lock screen, shaking and its
     * sensitivity, device broadcast, headset control, drive mode screen on, cover download and its network, lyric
     * download), and shown again when Settings is opened anew.
     */
    @Test
    public void settingsRowsSaveWhatTheirConsumersRead() throws Exception {
        Activity main = main(tmp.newFolder("server"));
        Activity top = drawer(main, R.id.navmenu_setting);
        for (String row : new String[]{"Appearance", "Show track covers", "OK", "Adjust volume on artwork",
                "Swipe to close", "Lock screen", "Device", "Device broadcast status", "Headset control", "Music",
                "Drive mode", "Keep screen on", "Network", "Download lyrics", "Wifi Only", "Cellular Network Only"}) {
            tap(top, row);
        }
        top.findViewById(R.id.shaking_settings_checkbox).performClick();
        AppHost.idle();
        tap(top, "Sensitivity: 8.0");
        ((android.widget.SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.shake_seek_bar)).setProgress(25);
        tap(top, "OK");

        assertTrue(AppSettings3.isCoverDisplay());
        assertFalse(AppSettings3.isAdjustVolume());
        assertFalse(AppSettings3.isSwipeToClose());
        assertFalse(AppSettings3.isEnableLockscreen());
        assertTrue(AppSettings3.isDeviceBroadcastStatus());
        assertEquals(2, AppSettings3.getHeadsetOption());
        assertTrue(AppSettings3.isKeepScreenOn());
        assertFalse(AppSettings3.isAutoDownloadLyric());
        assertEquals(1, AppSettings3.getNetworkChooser());
        assertTrue(AppSettings3.isShakingSettings());
        assertEquals(2.5f, AppSettings3.getShakingSensitive(), 0f);

        top.findViewById(R.id.auto_download_cover_settings_checkbox).performClick();
        AppHost.idle();
        assertFalse(AppSettings3.isAutoDownloadCover());
        top.finish();
        top = drawer(AppHost.follow(), R.id.navmenu_setting);
        assertTrue(((CompoundButton) top.findViewById(R.id.enable_track_cover)).isChecked());
        assertFalse(((CompoundButton) top.findViewById(R.id.auto_download_cover_settings_checkbox)).isChecked());
        assertEquals("Cellular Network Only", ((TextView) top.findViewById(R.id.selected_network_sub_label)).getText().toString());
    }

    /** A drawer item (shown) tapped on the main screen; returns the activity on top after it. */
    static Activity drawer(Activity main, int item) throws Exception {
        android.view.Menu menu = ((NavigationView) main.findViewById(R.id.navigation)).getMenu();
        assertTrue(menu.findItem(item).isVisible());
        menu.performIdentifierAction(item, 0);
        return AppHost.follow();
    }

    /** Taps the shown view with this text in the dialog on display, or else on the screen. */
    static void tap(Activity screen, String text) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? AppHost.find(d.getWindow().getDecorView(), text) : null;
        if (v == null) {
            AppHost.click(screen, text);
            return;
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.idle();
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
