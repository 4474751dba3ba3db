/*
 * Drives the app's lyric features through its real screens under Robolectric. Songs play on a
 * simulated clock that the tests advance by idling the main looper, while a temporary folder
 * serves as the lyric server. The features covered are the player's lyric panel and its line
 * highlighting, lyric download and provider fallback, the auto-download setting, lyric search, the
 * timing offset, sharing, editing, and the floating lyrics window. Each test must assign server
 * before calling startMain, because startMain hands that folder to the shared host. The host's
 * process is ended after every test. The helpers find and highlighted poll for a few frames rather
 * than assuming the UI is already laid out.
 */
package com.lanletor.media;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.media.core.lyric.floating.FloatingViewWindows;
import com.lanletor.media.core.lyric.search.LyricSearchActivity;
import com.lanletor.media.playback.LyricListView;
import com.lanletor.media.playback.PlaybackThemeActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.FloatingBubble;
import unnamed.PlaybackService;
import unnamed.StorageConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lyrics: the player's lyric panel, auto-download, lyric search, editing and sync, floating lyrics. */
@RunWith(RobolectricTestRunner.class)
public class LyricsTest {
    /**
     * A fresh temporary folder for each test keeps the Music and server folders of one test apart
     * from the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final ServiceHost host = new ServiceHost();
    /**
     * This field is null until a test assigns it, so startMain only gets a server folder when the
     * test set one first.
     */
    private File server;

    @After
    public void endProcess() throws Exception {
        // Runs after every test, handing the teardown of the app's process to the host.
        host.endProcess();
    }

    /** Minute-long songs on the device; the replacement server over its data folder; the main screen. */
    private Activity startMain() throws Exception {
        // TemporaryFolder.newFolder throws if Music already exists, so startMain can be called
        // only once per test.
        return host.startMain(tmp.newFolder("Music"), server);
    }

    /** lyrics/<name> on the server. */
    private void serverLyric(String name, String text) throws Exception {
        // Creates the lyrics folder on the first call; later calls find it already there, and
        // mkdirs' result is not needed.
        new File(server, "lyrics").mkdirs();
        // The name may include spaces and its extension; the text is written as UTF-8.
        Files.write(new File(server, "lyrics/" + name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The device library's id of the song. */
    private static String id(String title) {
        // Looks up the library row by exact title; the tests then place or expect the track's
        // lyric file at lyricDir/<id>.lrc.
        Cursor c = AppHost.mediaStore.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                "title=?", new String[]{title}, null);
        // The title must exist in the library: with no match the cursor is empty and reading
        // column 0 fails.
        c.moveToFirst();
        String id = c.getString(0);
        c.close();
        return id;
    }

    private static View find(Activity a, String text) {
        View v = AppHost.find(a.getWindow().getDecorView(), text);
        // Each idle runs queued main-thread work, so views loaded asynchronously can appear; after
        // ten tries the assertion below fails and names the text.
        for (int i = 0; v == null && i < 10; i++) {
            AppHost.idle();
            v = AppHost.find(a.getWindow().getDecorView(), text);
        }
        assertNotNull("nothing shows " + text, v);
        return v;
    }

    /** From the Tracks tab: taps the song, then the mini player; returns the now-playing screen. */
    private Activity player(Activity main, String song) throws Exception {
        // Every activity returned by a click goes through host.run before it is used.
        Activity top = host.run(AppHost.click(main, "Tracks"));
        // Waits until the song's row is listed, since the track list may fill in only after
        // idling.
        find(top, song);
        top = host.run(AppHost.click(top, song));
        // Tapping the mini player is what starts the now-playing screen, and follow picks it up.
        top.findViewById(R.id.miniPlaybackView).performClick();
        top = host.run(AppHost.follow());
        assertTrue("now playing, got " + top, top instanceof PlaybackThemeActivity);
        return top;
    }

    /** The lyric lines the panel shows. */
    private static List<String> lines(Activity player) {
        // Only the rows currently laid out are read, not every adapter item, so the panel must be
        // open and drawn first.
        LyricListView list = (LyricListView) player.findViewById(R.id.lv_lyric);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** The line the panel highlights (shown larger than the others), or null. */
    private static String highlighted(Activity player) {
        return highlighted((LyricListView) player.findViewById(R.id.lv_lyric));
    }

    private static String highlighted(LyricListView list) {
        // Waits up to ten 16 ms frames until at least min(items, 3) rows exist; for example, a
        // two-line lyric waits for two children.
        for (int i = 0; i < 10 && list.getChildCount() < Math.min(list.getAdapter().getCount(), 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // the next frame lays the lines out
        }
        TextView big = null;
        int larger = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView line = (TextView) list.getChildAt(i);
            // big ends up as the first row with the largest text size, because a tie does not
            // replace it.
            if (big == null || line.getTextSize() > big.getTextSize()) {
                big = line;
            }
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // Counts the rows strictly smaller than big.
            larger += ((TextView) list.getChildAt(i)).getTextSize() < big.getTextSize() ? 1 : 0;
        }
        // A line is returned only when every other row is smaller and at least one exists. Sizes
        // 20, 28, 20 give larger = 2 = 3 - 1, so the 28 row is returned. Equal sizes or a single
        // row give 0, and no rows give -1 against 0; all of these return null.
        return larger == list.getChildCount() - 1 && larger > 0 ? big.getText().toString() : null;
    }

    /** What the screen shows over the given time: frames drawn every 16 ms (animations run as they are drawn). */
    private static void frames(Activity a, int millis) {
        View window = a.getWindow().getDecorView();
        // The canvas matches the window's size, so each draw runs the whole view tree the way a
        // real frame would.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // The time is rounded up to whole frames: 500 ms gives t = 0, 16, …, 496, which is 32
        // frames or 512 ms.
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /** Plays on for the given time. */
    private static void playFor(int millis) {
        // Advances the main looper's clock, running every task scheduled within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The position in the playing track, in ms. */
    private static int position() {
        return PlaybackService.getMediaPlayer().getCurrentPosition();
    }

    /** Taps the lyric panel at the bottom of the player: it slides open. */
    private static void openPanel(Activity player) {
        SlidingUpPanelLayout panel = (SlidingUpPanelLayout) player.findViewById(R.id.sliding_layout);
        // In SlidingUpPanelLayout child 0 is the main content and child 1 is the sliding panel,
        // which is the one tapped here.
        panel.getChildAt(1).performClick();
        // Half a second of drawn frames lets the slide animation finish before the state is
        // checked.
        frames(player, 500);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
    }

    @Test
    public void thePanelShowsTheTracksLyricFileAndHighlightsTheLineBeingSung() throws Exception {
        server = tmp.newFolder("server");
        Activity main = startMain();
        // Written after startMain, whose library the id lookup reads and whose configured lyric
        // folder is used.
        Files.write(new File(StorageConfig.instance.lyricDir, id("Night Drive") + ".lrc").toPath(),
                "[ti:Night Drive]\n[00:00.50]Drive all night\n[00:20.00]Lights go by\n[00:40.00]Home at last\n"
                        .getBytes(StandardCharsets.UTF_8));
        Activity top = player(main, "Night Drive");
        openPanel(top);
        // The [ti:] tag produces no shown line; only the three timed lines appear.
        assertEquals(Arrays.asList("Drive all night", "Lights go by", "Home at last"), lines(top));

        top.findViewById(R.id.btn_lrc_running_mode).performClick(); // the lines follow the song
        playFor(100);
        // Any position under 20 s lies between the first stamp (0.5 s) and the second (20 s).
        assertTrue(position() < 20000);
        assertEquals("Drive all night", highlighted(top));
        // Plays to 500 ms past the 20.00 stamp; for example, at position 600 it plays 19900 ms.
        playFor(20500 - position());
        assertEquals("Lights go by", highlighted(top));
        playFor(40500 - position());
        assertEquals("Home at last", highlighted(top));
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aTrackWithoutLyricsGetsThemFromTheServerAndKeepsThem() throws Exception {
        server = tmp.newFolder("server");
        // The server's file is named "artist - title" with an .lrc extension for timed lyrics.
        serverLyric("Ana Torres - Night Drive.lrc", "[00:00.50]Drive all night\n[00:20.00]Lights go by\n");
        Activity top = player(startMain(), "Night Drive");
        openPanel(top);
        assertEquals(Arrays.asList("Drive all night", "Lights go by"), lines(top));
        // The downloaded file is kept byte for byte under the track's library id.
        assertEquals("[00:00.50]Drive all night\n[00:20.00]Lights go by\n",
                read(new File(StorageConfig.instance.lyricDir, id("Night Drive") + ".lrc")));
    }

    @Test
    public void providersWithoutTheLyricsPassToTheNextNoneShowsNoLyrics() throws Exception {
        server = tmp.newFolder("server");
        // plain lyrics only: the timed-lyric providers have none, Wikia has them
        serverLyric("The Lanterns - Blue River.txt", "Blue river runs\nTo the sea");
        Activity top = player(startMain(), "Blue River");
        openPanel(top);
        // Plain-text lyrics are shown under a track line, an artist line and a blank line.
        assertEquals(Arrays.asList("Track: Blue River", "Artist: The Lanterns", "", "Blue river runs", "To the sea"),
                lines(top));

        top.findViewById(R.id.btn_next).performClick(); // Morning Light: no provider has lyrics
        // host.run lets the switch to the next track settle before the panel is read.
        top = host.run(top);
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        assertEquals(Arrays.asList(), lines(top));
        // An empty panel shows the no_lrc message.
        assertEquals(top.getString(R.string.no_lrc), text(top, R.id.txt_no_lyric));
    }

    @Test
    public void withAutoDownloadLyricOffNothingIsFetched() throws Exception {
        server = tmp.newFolder("server");
        serverLyric("Ana Torres - Night Drive.lrc", "[00:00.50]Drive all night\n");
        Activity main = startMain();
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.navmenu_setting, 0);
        Activity settings = AppHost.follow();
        // One tap flips the auto-download switch from its default; finishing Settings returns to
        // the main screen, which follow picks up.
        settings.findViewById(R.id.auto_download_lyric_settings).performClick();
        settings.finish();
        Activity top = player(AppHost.follow(), "Night Drive");
        openPanel(top);
        assertEquals(Arrays.asList(), lines(top));
        // With downloading off the panel shows check_connection rather than no_lrc, and no file is
        // saved.
        assertEquals(top.getString(R.string.check_connection), text(top, R.id.txt_no_lyric));
        assertFalse(new File(StorageConfig.instance.lyricDir, id("Night Drive") + ".lrc").exists());
    }

    @Test
    public void lyricSearchFindsPicksAndSavesTheLyricsThePlayerThenShows() throws Exception {
        server = tmp.newFolder("server");
        serverLyric("Ana Torres - Morning Light.txt", "Sun is up\nMorning light");
        serverLyric("Rain Band - Night Drive Home.txt", "Home again");
        Activity player = player(startMain(), "Night Drive"); // no provider has its lyrics
        openPanel(player);
        player.findViewById(R.id.btn_lrc_search).performClick();
        Activity search = AppHost.follow();
        assertTrue("lyric search, got " + search, search instanceof LyricSearchActivity);
        // The search field starts filled with the playing track's title.
        assertEquals("Night Drive", ((TextView) search.findViewById(R.id.et_search)).getText().toString());
        find(search, "Night Drive Home");
        search = AppHost.click(search, "Night Drive Home");
        // Waits up to ten idles for the lyric preview dialog to appear after the tap.
        for (int i = 0; i < 10 && ShadowDialog.getLatestDialog() == null; i++) {
            AppHost.idle();
        }
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Home again", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // Confirming in the preview saves the lyric for the playing track.
        dialog.findViewById(R.id.positiveButton).performClick();
        AppHost.idle();
        // The saved plain text becomes timed lines, each stamped 00:00.00, and is preceded by the
        // track, artist and blank header lines.
        assertEquals("[00:00.00]Track: Night Drive Home\n[00:00.00]Artist: Rain Band\n[00:00.00]\n[00:00.00]Home again\n",
                read(new File(StorageConfig.instance.lyricDir, id("Night Drive") + ".lrc")));

        // Finishing the search returns to the player, which now lists the saved lines.
        search.finish();
        player = AppHost.follow();
        assertEquals(Arrays.asList("Track: Night Drive Home", "Artist: Rain Band", "", "Home again"), lines(player));
    }

    @Test
    public void aLyricSearchWithoutMatchShowsNoResultAnEmptyQuerySearchesNothing() throws Exception {
        server = tmp.newFolder("server");
        serverLyric("Rain Band - Night Drive Home.txt", "Home again");
        serverLyric("Ana Torres - Morning Light.txt", "Sun is up");
        Activity player = player(startMain(), "Night Drive");
        openPanel(player);
        player.findViewById(R.id.btn_lrc_search).performClick();
        Activity search = AppHost.follow();
        find(search, "Night Drive Home");

        EditText query = (EditText) search.findViewById(R.id.et_search);
        query.setText("");
        // An empty query keeps the earlier results and starts no new search.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search = AppHost.follow();
        assertTrue("the results stay", AppHost.find(search.getWindow().getDecorView(), "Night Drive Home") != null);
        // Morning Light would only appear if a search had run for an empty query.
        assertTrue("nothing searched", AppHost.find(search.getWindow().getDecorView(), "Morning Light") == null);

        query.setText("thunder");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search = AppHost.follow();
        // A query with no match shows the no_search_lyric message.
        assertEquals(search.getString(R.string.no_search_lyric), text(search, R.id.momo_no_lyric));
    }

    /** Taps the button n times, as fast as the buttons take taps (a frame apart). */
    private static void tap(Activity a, int id, int n) {
        for (int i = 0; i < n; i++) {
            a.findViewById(id).performClick();
            // Idling after each tap makes every click take effect before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Plays one more tick so the highlight reflects the last tap.
        playFor(100); // the next tick of the lyric lines
    }

    @Test
    public void theLyricsAreSyncedEditedScrolledAndShared() throws Exception {
        server = tmp.newFolder("server");
        Activity main = startMain();
        File lyric = new File(StorageConfig.instance.lyricDir, id("Night Drive") + ".lrc");
        Files.write(lyric.toPath(), "[00:00.50]One\n[00:10.00]Two\n[00:40.00]Three\n".getBytes(StandardCharsets.UTF_8));
        Activity top = player(main, "Night Drive");
        openPanel(top);
        tap(top, R.id.btn_lrc_running_mode, 1);
        // Between 1 s and 9 s, One (0.5 s) has been reached and Two (10 s) has not.
        assertTrue(position() > 1000 && position() < 9000);
        assertEquals("One", highlighted(top));
        tap(top, R.id.btn_lrc_decrease_time, 9); // the lines 9 s earlier: Two at 1 s
        // Three now falls at 31 s, so Two is the latest stamp passed.
        assertEquals("Two", highlighted(top));
        // Nine taps up undo the nine taps down, so the original timing returns.
        tap(top, R.id.btn_lrc_increase_time, 9);
        assertEquals("One", highlighted(top));
        tap(top, R.id.btn_lrc_decrease_time, 9);
        // Reset brings back the original timing even after the lines have been shifted.
        tap(top, R.id.btn_lrc_reset_time, 1);
        assertEquals("One", highlighted(top));

        tap(top, R.id.btn_lrc_running_mode, 1); // back to still lyrics: no line stands out
        assertEquals(null, highlighted(top));

        // The copy button starts a chooser that wraps a send intent; its stream is a file that
        // must not be empty.
        tap(top, R.id.btn_copy_lrc, 1);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shot = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(shot.getPath()).length() > 0);

        // The edit dialog's save rewrites the lyric file and reloads the panel.
        tap(top, R.id.btn_edit_lyric, 1);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edtEditLrc)).setText("La la\nLa");
        dialog.findViewById(R.id.btn_save).performClick();
        AppHost.idle();
        // Edited text is saved the same way as searched plain lyrics: header lines first, with
        // every line at 00:00.00.
        assertEquals("[00:00.00]Track: Night Drive\n[00:00.00]Artist: Ana Torres\n[00:00.00]\n[00:00.00]La la\n[00:00.00]La\n",
                read(lyric));
        assertEquals(Arrays.asList("Track: Night Drive", "Artist: Ana Torres", "", "La la", "La"), lines(top));
    }

    /** The windows the app has added over the screen (not its activities'). */
    private static List<View> overlays() {
        // Robolectric's window manager lists every view that has been added; activity windows have
        // DecorView roots, which are filtered out by class name.
        WindowManager wm = (WindowManager) AppHost.context().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = new ArrayList<View>();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (!v.getClass().getName().endsWith("DecorView")) {
                views.add(v);
            }
        }
        return views;
    }

    @Test
    public void floatingLyricsShowTheLineBeingSungOverOtherApps() throws Exception {
        server = tmp.newFolder("server");
        Activity main = startMain();
        Files.write(new File(StorageConfig.instance.lyricDir, id("Night Drive") + ".lrc").toPath(),
                "[00:00.50]Drive all night\n[00:20.00]Lights go by\n[00:40.00]Home at last\n".getBytes(StandardCharsets.UTF_8));
        // Plays the song straight from the Tracks list without opening the player.
        main = host.run(AppHost.click(main, "Tracks"));
        find(main, "Night Drive");
        main = host.run(AppHost.click(main, "Night Drive"));

        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(R.id.navmenu_lyric, 0);
        Activity preview = AppHost.follow();
        // The first Turn on, made without overlay permission, shows a dialog instead.
        preview = AppHost.click(preview, "Turn on");
        // drawing over other apps needs the user's leave: the app asks, sends the user to the system's screen
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button sends the user to the system's overlay permission screen.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        ShadowSettings.setCanDrawOverlays(true); // where the user allows it
        // Once the permission is granted, the same button adds the bubble.
        preview = host.run(AppHost.click(preview, "Turn on"));
        FloatingBubble bubble = null;
        for (View v : overlays()) {
            // If several bubbles were added, the last one found is kept.
            bubble = v instanceof FloatingBubble ? (FloatingBubble) v : bubble;
        }
        assertNotNull("the lyrics bubble over the screen", bubble);
        // Tapping the bubble's first child opens the lyrics window as another overlay.
        bubble.getChildAt(0).performClick();
        FloatingViewWindows window = null;
        for (View v : overlays()) {
            window = v instanceof FloatingViewWindows ? (FloatingViewWindows) v : window;
        }
        assertNotNull("its lyrics window", window);
        playFor(500);
        // The window lists a "title - artist" line followed by the timed lines in order.
        List<String> shown = StartApp.texts(window, new ArrayList<String>());
        assertEquals(Arrays.asList("Night Drive - Ana Torres", "Drive all night", "Lights go by", "Home at last"), shown);
        assertTrue(position() < 20000);
        // The window's own list is highlighted like the panel, so the same size-based check
        // applies.
        assertEquals("Drive all night", highlighted(window.lyricList));
        playFor(20500 - position());
        assertEquals("Lights go by", highlighted(window.lyricList));
    }
}
