/*
 * Robolectric tests that drive the app through the PlayingApp and AppHost helpers, each over music
 * and server folders made in a fresh temporary folder, with the app ended after every test. drag
 * and tap feed in touches and clicks, and tap also lets the player act and advances the main
 * looper by a second. install registers a launchable app in the shadow package manager whose icon
 * is a ColorDrawable, and colour reads that colour back, so a test can tell which app an image
 * view shows. The helpers return the activity left on top and the tests carry it forward, since a
 * tap can change which one that is.
 */
package com.lanletor.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.tool.DuplicateRemovalActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PlaybackService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tools: drive mode and its app shortcuts, the duplicate finder, the promoted app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SevenBandEqualizer.class)
public class ToolsTest {
    /**
     * A new folder for each test holds the music and the server folder, so no files carry over
     * from one test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs after every test, so the app that a test started is ended before the next test begins.
     */
    @After
    public void end() throws Exception {
        PlayingApp.end();
    }

    /** The user's finger: down at one point, moved to another, lifted. */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        // All three events share t as their down time and come 30 ms apart. The single MOVE jumps
        // straight to the end point, and equal start and end points make a press in place.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** A tap on the view, then the player does what the app asked; a second passes before the next tap. */
    static Activity tap(Activity top, int id) throws Exception {
        top.findViewById(id).performClick();
        // run lets the player carry out what the click asked and returns whatever activity is on
        // top afterwards.
        top = PlayingApp.run(top);
        // Advancing the main looper's clock by a second puts the next tap outside the double-tap
        // window. A bare performClick with no idle, as used for btn_next, lands inside that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return top;
    }

    static String title(Activity drive) {
        return ((android.widget.TextView) drive.findViewById(R.id.track_title)).getText().toString();
    }

    @Test
    public void driveModeDrivesThePlayer() throws Exception {
        Activity main = PlayingApp.startPlaying(tmp, "Night Drive");
        SettingsActivity settings = (SettingsActivity) PlayingApp.drawer(main, R.id.navmenu_setting);
        // Clicks the keep-screen-on box; the drive-mode window is then expected to carry
        // FLAG_KEEP_SCREEN_ON.
        settings.mKeepScreenOnSettingsCheckbox.performClick();
        settings.onBackPressed();
        main = AppHost.follow();

        Activity drive = PlayingApp.drawer(main, R.id.navmenu_drive_mode);
        assertTrue(drive instanceof DriveModeActivity);
        assertTrue((drive.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("Night Drive", title(drive));

        // Each tap toggles between play and pause, so after two taps the player is playing again.
        drive = tap(drive, R.id.play_pause_floating);
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());
        drive = tap(drive, R.id.play_pause_floating);
        assertTrue(PlaybackService.getMediaPlayer().isPlaying());
        drive.findViewById(R.id.btn_next).performClick(); // a double tap skips once
        drive = tap(drive, R.id.btn_next);
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);
        assertEquals("Blue River", title(drive));
        drive = tap(drive, R.id.btn_prev);
        assertEquals("Night Drive", title(drive));

        // the finger on the ring at 3 o'clock: a quarter of the 70 s track
        View ring = drive.findViewById(R.id.circular_seekbar);
        View frame = (View) ring.getParent();
        // The drag goes to the ring's parent, and the ring's left and top are in that parent's
        // coordinates. x is 10 px inside the ring's right edge and y is at the ring's centre
        // height, which is the 3 o'clock point.
        float r = ring.getWidth() / 2f;
        drag(frame, ring.getLeft() + 2 * r - 10, ring.getTop() + r, ring.getLeft() + 2 * r - 10, ring.getTop() + r);
        AppHost.idle();
        MediaPlayer player = PlaybackService.getMediaPlayer();
        assertEquals(17500, player.getCurrentPosition(), 1500);

        // a swipe up beside the ring turns the music up
        AudioManager audio = (AudioManager) drive.getSystemService(Context.AUDIO_SERVICE);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The finger moves from 10 px above the frame's bottom at its left edge up to half the
        // frame's height, away from the ring. The volume must rise strictly, so it has to start
        // below the maximum.
        drag(frame, 10, frame.getHeight() - 10, 10, frame.getHeight() / 2f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > before);
    }

    /** Taps the view showing this text in the dialog on screen. */
    static void tapInDialog(String text) throws Exception {
        View v = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" in the dialog", v != null);
        // The text may sit in a view that is not clickable, so the tap goes to its nearest
        // clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.follow();
    }

    /** An app on the phone, with its launcher activity and its own icon. */
    static void install(String pkg, String label, int colour) {
        PackageManager pm = AppHost.context().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        // Icon id 1 is mapped below to a ColorDrawable of the given colour, so anything that loads
        // the app's icon gets that drawable and colour() can read it back.
        info.applicationInfo.icon = 1;
        shadowOf(pm).installPackage(info);
        // A launcher activity with MAIN and LAUNCHER filters makes the package show up wherever
        // launchable apps are queried.
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        shadowOf(pm).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);
        shadowOf(pm).setApplicationIcon(pkg, new ColorDrawable(colour));
        shadowOf(pm).addDrawableResolution(pkg, 1, new ColorDrawable(colour));
    }

    static int colour(ImageView v) {
        // Returns 0 for any other drawable or for none, which differs from every colour that
        // install is given here.
        return v.getDrawable() instanceof ColorDrawable ? ((ColorDrawable) v.getDrawable()).getColor() : 0;
    }

    @Test
    public void driveModeAppShortcutsArePickedLaunchedAndReplaced() throws Exception {
        install("com.example.ride", "Ride", Color.RED);
        install("com.google.android.apps.maps", "Maps", Color.GREEN);
        LocationManager location = (LocationManager) AppHost.context().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is on and knows a last location, which the Maps shortcut puts into
        // its geo: URI with six decimals.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(52.52);
        here.setLongitude(13.405);
        shadowOf(location).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // Drive mode is opened from the drawer of a freshly started app, with both apps and the
        // location already in place.
        DriveModeActivity drive = (DriveModeActivity) PlayingApp.drawer(PlayingApp.start(tmp), R.id.navmenu_drive_mode);

        // the empty slot opens the list of installed apps; the picked one fills the slot and launches from it,
        // Maps on the phone's last known place
        drive.mFirstAppImg.performClick();
        Activity list = AppHost.follow();
        List<String> shown = StartApp.texts(list.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("Ride") && shown.contains("Maps"));
        // Picking Maps in the list closes the list and leaves drive mode on top again.
        assertEquals(drive, AppHost.click(list, "Maps"));
        assertEquals(Color.GREEN, colour(drive.mFirstAppImg));
        drive.mFirstAppImg.performClick();
        // getNextStartedActivity removes the intent it returns, so the later check reads only what
        // the second click starts.
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("geo:52.520000,13.405000", launched.getDataString());
        assertEquals("com.google.android.apps.maps", launched.getComponent().getPackageName());

        // a long press opens the arc menu of apps; the one picked there replaces the shortcut
        drive.mFirstAppImg.performLongClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, drive.mMenuLayout.getVisibility());
        // The arc's children are told apart only by their icon colour, and clicking the red one
        // picks Ride.
        for (int i = 0; i < drive.mArcLayout.getChildCount(); i++) {
            if (colour((ImageView) drive.mArcLayout.getChildAt(i)) == Color.RED) {
                drive.mArcLayout.getChildAt(i).performClick();
            }
        }
        AppHost.idle();
        assertEquals(Color.RED, colour(drive.mFirstAppImg));
        assertEquals(View.INVISIBLE, drive.mMenuLayout.getVisibility());
        drive.mFirstAppImg.performClick();
        launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.ride", launched.getComponent().getPackageName());
    }

    @Test
    public void duplicateFinderListsTracksStandingTwiceDeletesOneAndRescans() throws Exception {
        File music = TestMusic.sample(tmp.newFolder("Music"));
        // titles match whatever their case and spaces; three copies are all listed
        File copy = TestMusic.write(new File(music, "Copies"), "night drive", "Ana Torres", "Live", "2016", "Pop", 4);
        TestMusic.write(new File(music, "More"), "NightDrive", "Ana Torres", "Demo", "2014", "Pop", 4);
        Activity main = PlayingApp.start(music, tmp.newFolder("server"));
        DuplicateRemovalActivity dup = (DuplicateRemovalActivity) PlayingApp.drawer(main, R.id.navmenu_duplicate);
        List<String> shown = StartApp.texts(dup.mRecyclerView, new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Night Drive", "night drive", "NightDrive")));
        assertEquals(shown.toString(), 6, shown.size()); // three rows: title and artist
        assertFalse(shown.contains("Morning Light"));

        // Delete, OK on two of them through their action sheets
        for (String title : new String[]{"night drive", "NightDrive"}) {
            ((View) AppHost.find(dup.mRecyclerView, title).getParent().getParent()).findViewById(R.id.actionButton)
                    .performClick();
            // follow opens the row's action sheet; Delete there then brings up the confirmation
            // that OK accepts.
            AppHost.follow();
            tapInDialog("Delete");
            tapInDialog("OK");
        }
        // After both deletions only the sample's Night Drive is left, so the finder has nothing
        // more to list.
        assertFalse(copy.exists());
        // no duplicates left: the message stands in place of the list
        assertEquals(View.VISIBLE, dup.mEmptyLayout.getVisibility());
        assertEquals(dup.mRecyclerView.getHeight(), dup.mEmptyLayout.getHeight());
        assertTrue(StartApp.texts(dup.mEmptyLayout, new ArrayList<String>()).contains("No duplicate tracks"));

        // a copy the phone's media scanner found since: Reload rescans and lists it with its original
        TestMusic.write(new File(music, "Copies"), "Blue River", "The Lanterns", "Live", "2019", "Rock", 5);
        // The new copy is put into the media store before Reload, as the phone's scanner would
        // have done.
        AppHost.mediaStore.scan(music);
        shadowOf(dup).clickMenuItem(R.id.menu_reload);
        // run lets the app finish what the reload asked before the views are read.
        PlayingApp.run(dup);
        assertEquals(View.GONE, dup.mEmptyLayout.getVisibility());
        shown = StartApp.texts(dup.mRecyclerView, new ArrayList<String>());
        assertEquals(shown.toString(), 2, java.util.Collections.frequency(shown, "Blue River"));
    }

    @Test
    public void promotedAppShowsWhenTheRemoteConfigNamesItAndOpensOrLaunchesIt() throws Exception {
        File server = tmp.newFolder("server");
        // The server folder's update.json names the promoted tool under extTool, giving its menu
        // title, package and link.
        java.nio.file.Files.write(new File(server, "update.json").toPath(), ("{\"version\": 0, \"mm\": {\"appId\": \"a\", "
                + "\"apiKey\": \"k\"}, \"extTool\": {\"name\": \"Magic Converter\", \"packageName\": \"com.example.magic\", "
                + "\"link\": \"https://magic.example\"}}").getBytes("UTF-8"));
        Activity main = PlayingApp.start(TestMusic.sample(tmp.newFolder("Music")), server);
        MenuItem item = ((NavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.navmenu_install_magic);
        assertFalse(item.isVisible()); // the config arrives during this start: it applies from the next one

        PlayingApp.end();
        // This second start is the first one after the config arrived, so the item now shows.
        main = AppHost.start(null);
        item = ((NavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.navmenu_install_magic);
        assertTrue(item.isVisible());
        assertEquals("Magic Converter", item.getTitle().toString());
        // not installed: its store page opens (the intents go to other apps: seen, not followed)
        NavigationView nav = main.findViewById(R.id.navigation);
        // Triggers the drawer item as a tap on it would, without opening the drawer.
        nav.getMenu().performIdentifierAction(R.id.navmenu_install_magic, 0);
        AppHost.idle();
        assertEquals("market://details?id=com.example.magic",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // installed: it starts
        install("com.example.magic", "Magic", Color.BLUE);
        // Now that the package is installed, the same item starts that package instead.
        nav.getMenu().performIdentifierAction(R.id.navmenu_install_magic, 0);
        AppHost.idle();
        assertEquals("com.example.magic",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        // a config that gives no link still names the app, and the start after it goes on
        java.nio.file.Files.write(new File(server, "update.json").toPath(), ("{\"version\": 0, \"mm\": {\"appId\": \"a\", "
                + "\"apiKey\": \"k\"}, \"extTool\": {\"name\": \"Magic Converter\", \"packageName\": \"com.example.magic\", "
                + "\"link\": \"\"}}").getBytes("UTF-8"));
        // A config takes effect at the start after the one that fetched it, so two restarts are
        // needed before the empty-link config is in force.
        PlayingApp.end();
        AppHost.start(null);
        PlayingApp.end();
        main = AppHost.start(null);
        assertTrue(((NavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(R.id.navmenu_install_magic).isVisible());
    }
}
