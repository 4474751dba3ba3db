/*
 * Tests of the app's support features, each run under Robolectric through AppHost. Every test
 * boots the app over a fresh sample music folder and a server data folder, passes the first screen
 * with SKIP, and reaches its screen through the drawer or Settings. Outcomes are read from the
 * intents the app starts, the dialogs and toasts it shows, the preferences it writes and the
 * request lines WebServer.posted reports. The server field is shared between main() and a test
 * that must put files in the server folder before the app starts.
 */
package com.lanletor.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanletor.media.feedback.FeedbackActivity;
import com.lanletor.media.policy.PolicyActivity;
import com.lanletor.media.premium.UpdatePremiumActivity;
import com.lanletor.media.settings.AboutActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.WebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;
import unnamed.AppSettings2;
import unnamed.AppSettings3;
import unnamed.StorageConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12, support: rating, change log, policy, feedback, community/about, premium, update check, stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Null until main() or a test assigns it; a test that sets it first keeps its own folder and
     * files.
     */
    private File server;

    private Activity main() throws Exception {
        // Created only when unset, so updateCheckStoresTheConfigAndAsksForTheRequiredVersion,
        // which fills the folder with update.json beforehand, is booted over that same folder.
        if (server == null) {
            server = tmp.newFolder("server");
        }
        // newFolder() with no name gives a new, uniquely named folder on each call, so no two
        // boots share music.
        AppHost.boot(TestMusic.sample(tmp.newFolder()), server);
        return AppHost.click(AppHost.start(null), "SKIP");
    }

    private static Activity settings(Activity main) throws Exception {
        return SettingsTest.drawer(main, R.id.navmenu_setting);
    }

    private static Intent started() {
        // Each call takes the next intent off the application's queue of started activities, so
        // calls made one after each tap read each tap's intent once, in order.
        return shadowOf((android.app.Application) AppHost.context()).getNextStartedActivity();
    }

    /** A user's tap on the shown view with this text, leaving what it starts to be looked at. */
    private static void tap(Activity a, String text) {
        View v = AppHost.find(a.getWindow().getDecorView(), text);
        // The text usually sits in a view inside a row, so this climbs to the nearest clickable
        // ancestor, the one whose click listener handles the tap.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.idle();
    }

    private static List<String> posted(String path) throws Exception {
        List<String> out = new java.util.ArrayList<>();
        // Up to five idle rounds, stopping after the first round that finds a match, since the
        // request may be posted by background work after the first idle. An empty list after five
        // rounds means nothing was posted.
        for (int i = 0; i < 5 && out.isEmpty(); i++) {
            AppHost.idle();
            // Every round scans all posted lines again, so a returned list holds the matches of a
            // single round only.
            for (String line : WebServer.posted()) {
                if (line.contains(path)) {
                    out.add(line);
                }
            }
        }
        return out;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty string when no dialog shows, so contains() checks fail with a message rather
        // than throw; the list's toString joins the texts as "[a, b]".
        return d != null && d.isShowing() ? StartApp.texts(d.getWindow().getDecorView(), new java.util.ArrayList<String>()).toString() : "";
    }

    /** Settings > Clear cache empties the cache folders (covers, lyrics, temporary covers, logs, scratch). */
    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        Activity top = settings(main());
        StorageConfig c = StorageConfig.INSTANCE;
        // One byte written into each cache folder, so an empty folder afterwards shows it was
        // cleared rather than never filled.
        for (File dir : new File[]{c.imageCacheDir, c.lyricCacheDir, c.tmpCoverCacheDir, c.logCacheDir, c.tmpDir}) {
            Files.write(new File(dir, "cached").toPath(), new byte[]{1});
        }
        AppHost.click(top, "Clear cache");
        AppHost.idle();
        for (File dir : new File[]{c.imageCacheDir, c.lyricCacheDir, c.tmpCoverCacheDir, c.logCacheDir, c.tmpDir}) {
            assertEquals(dir.getPath(), 0, dir.list().length);
        }
    }

    /** Settings > Rate app: 4 stars open the app's store page; 3.5 open the feedback screen. */
    @Test
    public void fourStarsOrMoreOpenTheStoreFewerOpenFeedback() throws Exception {
        Activity top = settings(main());
        AppHost.click(top, "Rate app");
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(4f);
        // Setting the rating alone makes the dialog act, with no confirm tap; 4 stars start a view
        // of the market URI built from the app's package name.
        Intent store = started();
        assertEquals("market://details?id=" + top.getPackageName(), store.getDataString());

        AppHost.click(top, "Rate app");
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar)).setRating(3.5f);
        // 3.5 stars fall below the 4-star choice, so the next activity is the feedback screen
        // instead of a store intent.
        assertTrue(AppHost.follow() instanceof FeedbackActivity);
    }

    /** Settings > Change log shows the app's changes; Settings > Privacy policy shows the page shipped in assets. */
    @Test
    public void changeLogAndPolicyShow() throws Exception {
        Activity top = settings(main());
        AppHost.click(top, "Change log");
        assertTrue(dialogText(), dialogText().contains(top.getString(R.string.change_log_text)));
        // Dismissed so the dialog no longer shows when the next row is tapped.
        ShadowDialog.getLatestDialog().dismiss();

        Activity policy = AppHost.click(top, "Privacy policy");
        assertTrue(policy instanceof PolicyActivity);
        // The policy screen loads its page from the app's assets; the next check shows that file
        // is shipped.
        String url = shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/policy/policy.html", url);
        assertNotNull(policy.getAssets().open("policy/policy.html"));
    }

    /** Drawer > Support: the message typed is posted to the feedback endpoint, and the screen closes. */
    @Test
    public void feedbackIsPostedToTheServer() throws Exception {
        Activity main = main();
        FeedbackActivity top = (FeedbackActivity) SettingsTest.drawer(main, R.id.navmenu_support);
        // Both fields are set directly, as if typed, before the submit action is sent as its menu
        // item.
        top.mUserEmail.setText("ann@example.com");
        top.mUserIssue.setText("The equalizer forgets my preset");
        top.onOptionsItemSelected(new RoboMenuItem(R.id.action_feedback_submit));
        List<String> posted = posted("/user/feedback");
        assertEquals(posted.toString(), 1, posted.size());
        assertTrue(posted.get(0), posted.get(0).contains("ann@example.com")
                && posted.get(0).contains("The equalizer forgets my preset"));
        // Identity check: after a successful send the feedback screen finishes and the main
        // activity is on top again.
        assertTrue(AppHost.follow() == main);
    }

    /** An empty issue, or no email at all (none typed, no account on the device), is refused and nothing is sent. */
    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedbackActivity top = (FeedbackActivity) SettingsTest.drawer(main(), R.id.navmenu_support);
        top.mUserEmail.setText("ann@example.com");
        // Email given but no issue: refused with the empty-issue toast.
        top.onOptionsItemSelected(new RoboMenuItem(R.id.action_feedback_submit));
        assertEquals(top.getString(R.string.message_user_empty_issue), ShadowToast.getTextOfLatestToast());

        // Issue given but no email, and no account is added to the device, so the empty-email
        // toast follows.
        top.mUserEmail.setText("");
        top.mUserIssue.setText("Crash on start");
        top.onOptionsItemSelected(new RoboMenuItem(R.id.action_feedback_submit));
        assertEquals(top.getString(R.string.message_user_empty_email), ShadowToast.getTextOfLatestToast());
        // Five idle rounds with no feedback post for either attempt.
        assertTrue(posted("/user/feedback").isEmpty());
    }

    /** Drawer > Community opens the community page (About); its links start the browser, share and mail intents. */
    @Test
    public void communityOpensAboutWhoseLinksStartTheirIntents() throws Exception {
        Activity top = SettingsTest.drawer(main(), R.id.navmenu_community);
        assertTrue(top instanceof AboutActivity);
        String[] rows = {"Website", "Facebook", "Google+", "Help translate", "Share the app", "Send us an email"};
        // Parallel to rows: row i must start actions[i]; the web links view a URI, sharing goes
        // through a chooser, mail through SENDTO.
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_VIEW,
                Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO};
        for (int i = 0; i < rows.length; i++) {
            tap(top, rows[i]);
            Intent sent = started();
            assertEquals(rows[i], actions[i], sent.getAction());
        }
    }

    /**
     * With Play billing on the device, drawer > Remove ads and Settings > Go Pro open the premium screen; its purchase
     * goes to the billing service, which answers unpaid here: nothing is unlocked.
     */
    @Test
    public void premiumPurchaseEndsUnpaid() throws Exception {
        // A resolvable service for the billing bind intent, so the app finds Play billing present
        // on the device.
        ResolveInfo billing = new ResolveInfo();
        billing.serviceInfo = new ServiceInfo();
        billing.serviceInfo.packageName = "com.android.vending";
        billing.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(AppHost.context().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), billing);
        // Started only after registration, so the app sees billing from its first screen on.
        Activity main = main();
        Activity premium = SettingsTest.drawer(main, R.id.navmenu_removeads);
        assertTrue(premium instanceof UpdatePremiumActivity);
        premium.findViewById(R.id.upgradeButton).performClick();
        AppHost.idle();
        // The purchase is not paid, so the full-version flag stays false (its default if never
        // written).
        assertFalse(PreferenceManager.getDefaultSharedPreferences(premium).getBoolean("APP_FULL_VERSION", false));
        premium.onBackPressed();

        // Back leaves the premium screen; follow() returns the main activity beneath it, whose
        // drawer opens Settings.
        Activity top = settings(AppHost.follow());
        assertTrue(AppHost.click(top, "Go Pro") instanceof UpdatePremiumActivity);
    }

    /**
     * At start, online, the server's config is stored (Musixmatch keys, ad type, tool, source check) and its update
     * dialog shows; on the next start the required version above the installed one shows StartupChecker's dialog.
     */
    @Test
    public void updateCheckStoresTheConfigAndAsksForTheRequiredVersion() throws Exception {
        server = tmp.newFolder("server");
        // Version 99 lies above the installed version, so the stored config later demands an
        // update.
        Files.write(new File(server, "update.json").toPath(), ("{\"version\": 99, \"header\": \"New version\","
                + " \"headLine\": \"Faster lists\", \"updateBtnText\": \"Update\", \"typeAd\": \"none\","
                + " \"checkSource\": true, \"mm\": {\"appId\": \"mm-app\", \"apiKey\": \"mm-key\"},"
                + " \"extTool\": {\"name\": \"Tool\", \"packageName\": \"org.tool\", \"link\": \"http://t\"}}")
                .getBytes(StandardCharsets.UTF_8));
        Activity main = main();
        // Waits up to five idle rounds for the update dialog, fetched after start.
        for (int i = 0; i < 5 && !dialogText().contains("New version"); i++) {
            AppHost.idle();
        }
        assertTrue(dialogText(), dialogText().contains("Faster lists"));
        assertEquals("mm-app", AppSettings3.getMmAppId());
        assertEquals("mm-key", AppSettings3.getMmApiKey());
        assertEquals("none", AppSettings3.prefs.getString("ad_type", null));
        // The tool entry is stored as name, package and link joined by "|".
        assertEquals("Tool|org.tool|http://t", AppSettings2.getInstance(main).preferences.getString("ext_tool", null));
        assertTrue(AppSettings2.getInstance(main).preferences.getBoolean("check_src", false));

        ShadowDialog.getLatestDialog().dismiss();
        // Cleared so the list of shown dialogs holds only those of the second start, where index 0
        // is the first shown.
        ShadowDialog.reset();
        // The second start reads the stored config and, with its version above the installed one,
        // shows the required-update dialog.
        AppHost.start(null);
        Dialog required = ShadowDialog.getShownDialogs().get(0);
        assertTrue(required.isShowing());
        assertTrue(StartApp.texts(required.getWindow().getDecorView(), new java.util.ArrayList<String>())
                .contains(main.getString(R.string.msg_update_required)));
    }

    /**
     * The stand-ins let the start's background parts run: device registration and tracking reach the server, an
     * install referrer is kept, and a push message reaches GCMService.
     */
    @Test
    public void trackingReferrerAndPushRunThroughTheirStandIns() throws Exception {
        Activity main = main();
        // Exactly one request to the device tracking endpoint during start.
        assertEquals(1, posted("tracking.example/device/last").size());
        assertTrue(AppSettings.getInstance(main).prefs.getBoolean("device_tracked", false));

        // The referrer broadcast's extra is kept under "referrer" in the USER_PREFS preferences.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test");
        main.sendBroadcast(referrer);
        AppHost.idle();
        assertEquals("utm_source=test", main.getSharedPreferences("USER_PREFS", 0).getString("referrer", null));

        // Push messages are addressed by the app's package name as category.
        main.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(main.getPackageName())
                .putExtra("message", "hello"));
        AppHost.idle();
        Intent push;
        // Other services may be started too, so started services are taken off the queue until the
        // one whose class name ends in GCMService.
        do {
            push = shadowOf((android.app.Application) main.getApplicationContext()).getNextStartedService();
        } while (push.getComponent() == null || !push.getComponent().getClassName().endsWith("GCMService"));
        assertEquals("hello", push.getStringExtra("message"));
    }
}
