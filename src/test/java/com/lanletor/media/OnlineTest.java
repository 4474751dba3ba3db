/*
 * Robolectric tests that drive the app's online screens through its real activities, starting at
 * the main screen: searching the Discover tab and paging its results, streaming and queuing a
 * result, online favorites with reorder and delete, and artist pictures and bios fetched over the
 * network. Each test first creates the server folder and fills it through serverSongs, picture or
 * a written text file, because startMain hands that folder to the ServiceHost. The host then ends
 * the app's process after every test. Small helpers find list rows, open row menus, drag rows and
 * wait a bounded number of idle rounds for background loads, so the assertions see views that have
 * been filled in.
 */
package com.lanletor.media;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.media.artist.ArtistInfoActivity;
import com.lanletor.media.online.FavoriteOnlineActivity;
import com.lanletor.media.song.TrackInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.PlaybackService;
import unnamed.StorageConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online: the Discover tab, online favorites, artist info and artist covers, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    /**
     * A new folder is made for each test: startMain creates Music under it and each test creates
     * server under it, so no files carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Each test assigns this before startMain, which passes it to the host. serverSongs and
     * picture write into it, so they can only run after it is set.
     */
    private File server;
    /**
     * Owns the app's process for one test; endProcess ends it.
     */
    private final ServiceHost host = new ServiceHost();

    /**
     * Runs after every test so that screens, the service and singletons from one test do not reach
     * the next.
     */
    @After
    public void endProcess() throws Exception {
        host.endProcess();
    }

    /**
     * Lets the host deliver pending service starts and player work, then returns whatever activity
     * is on top.
     */
    private Activity run(Activity top) throws Exception {
        return host.run(top);
    }

    /**
     * The server's music/: n songs "Cloud Song 01".. by "Cloud Band", of a second each but the second one (10 s);
     * the MediaPlayer knows their streams' length.
     */
    private void serverSongs(int n) throws Exception {
        // Numbering starts at 1 so that song i is titled Cloud Song 0i and registered under track
        // i's stream path, keeping titles and track ids matched.
        for (int i = 1; i <= n; i++) {
            // Only song 2 lasts 10 s. For example, i = 2 gives seconds = 10 and a MediaInfo
            // duration of 10000 ms, while every other song gives 1000 ms.
            int seconds = i == 2 ? 10 : 1;
            TestMusic.write(new File(server, "music"), String.format("Cloud Song %02d", i), "Cloud Band", "Skies", "2019", "Pop", seconds);
            // Registers the length with the shadow player under the exact stream URL the app plays
            // for track i, so preparing that stream reports this duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.soundcloud.com/tracks/" + i + "/stream"),
                    new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        }
    }

    /**
     * Needs server to be set first. It creates Music here, and TemporaryFolder.newFolder fails on
     * a name that already exists, so it can run only once per test.
     */
    private Activity startMain() throws Exception {
        return host.startMain(tmp.newFolder("Music"), server);
    }

    /**
     * Collects every text shown under v into a new list.
     */
    private static List<String> texts(View v) {
        return StartApp.texts(v, new ArrayList<String>());
    }

    /** The list row showing text. */
    private static View row(Activity a, String text) {
        View v = AppHost.find(a.getWindow().getDecorView(), text);
        // Results load in the background, so this polls up to ten idle rounds for the text to
        // appear before failing with everything the screen does show.
        for (int i = 0; v == null && i < 10; i++) {
            AppHost.idle();
            v = AppHost.find(a.getWindow().getDecorView(), text);
        }
        assertNotNull("no row shows " + text + " in " + texts(a.getWindow().getDecorView()), v);
        // Walks up to the direct child of the RecyclerView, which is the row itself, so callers
        // can click it or look inside it for its buttons.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static Activity search(Activity top, String query) throws Exception {
        // Fires the keyboard's search action on the field, as pressing search would, then returns
        // the activity on top once the host has followed what that started.
        EditText field = (EditText) top.findViewById(R.id.edit_search);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppHost.follow();
    }

    @Test
    public void discoverSearchesPagesAndStreamsAResult() throws Exception {
        server = tmp.newFolder("server");
        // Forty-one songs make three pages of 20: 20, 20 and 1.
        serverSongs(41);
        Activity top = AppHost.click(startMain(), "Discover");
        top = search(top, "cloud song");
        RecyclerView list = (RecyclerView) row(top, "Cloud Song 01").getParent();
        // pages of 20: the second comes as soon as the first is laid out, the third when the list is scrolled down
        assertEquals(40, list.getAdapter().getItemCount());
        // Scrolls far past the end so the list reaches its bottom and asks for the third page,
        // which adds the one remaining song: 40 + 1 = 41.
        list.scrollBy(0, 10000);
        top = AppHost.follow();
        assertEquals(41, list.getAdapter().getItemCount());
        // Scrolls back up so the rows for Cloud Song 01 and 02 are on screen again for the taps
        // below.
        list.scrollBy(0, -10000);
        top = AppHost.follow();

        // Tapping the second result streams track 2, the 10 s song, and the mini player shows its
        // title.
        top = run(AppHost.click(top, "Cloud Song 02"));
        assertEquals("http://api.soundcloud.com/tracks/2/stream", PlaybackService.getCurrentTrack().path);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(PlaybackService.getMediaPlayer()).getState());
        assertEquals("Cloud Song 02", ((TextView) top.findViewById(R.id.song_name)).getText().toString());

        // Add to playlist appends to the end of the play queue, so the check reads the last entry,
        // not the current track.
        top = rowMenu(top, "Cloud Song 01", "Add to playlist");
        List<TrackInfo> queue = PlaybackService.getQueue();
        assertEquals("Cloud Song 01", queue.get(queue.size() - 1).title);

        top = AppHost.click(top, "Clear");
        assertEquals("", ((EditText) top.findViewById(R.id.edit_search)).getText().toString());
    }

    @Test
    public void aSearchWithoutMatchShowsTheEmptyStateAnEmptyQuerySearchesNothing() throws Exception {
        server = tmp.newFolder("server");
        serverSongs(2);
        // The query cloud matches both songs, so the empty-state view carries no text.
        Activity top = search(AppHost.click(startMain(), "Discover"), "cloud");
        View empty = top.findViewById(R.id.v_empty);
        assertTrue(texts(empty).toString(), texts(empty).isEmpty());

        // A blank query searches nothing: the results for cloud stay and no empty message appears.
        top = search(top, "   ");
        assertTrue("the earlier results stay", texts(top.getWindow().getDecorView()).contains("Cloud Song 02"));
        assertTrue(texts(empty).toString(), texts(empty).isEmpty());

        // A query with no match fills the empty state with a message that names the query.
        top = search(top, "thunder");
        assertEquals(Arrays.asList("No thunder found"), texts(empty));
    }

    /** Taps the row's ⋮ button, then the item of the menu it opens. */
    private static Activity rowMenu(Activity top, String row, String item) throws Exception {
        // The menu opens as a dialog, so after one idle round the item is looked for in the latest
        // dialog's window. The returned activity is whatever the item led to.
        row(top, row).findViewById(R.id.btn_action).performClick();
        AppHost.idle();
        View option = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        assertNotNull(item + " in the menu of " + row, option);
        option.performClick();
        return AppHost.follow();
    }

    /** The titles the list shows, in order. */
    private static List<String> titles(RecyclerView list) {
        // Reads only the rows attached as children, so the order is the on-screen order rather
        // than the adapter's data.
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    /** A finger on the view, moved by dy pixels, then lifted (events to the list, in its coordinates). */
    private static void drag(RecyclerView list, View handle, int dy) {
        // The events go to the list, not the handle, so the handle's window position is converted
        // into the list's coordinates and the touch is aimed at the handle's centre.
        int[] at = new int[2], origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + handle.getWidth() / 2f, y = at[1] - origin[1] + handle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Makes ten moves of dy/10, 20 ms apart, with an idle round after each so the drag can
        // follow the finger step by step. For example, dy = 150 moves the finger by 15, 30, up to
        // 150 px.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
            AppHost.idle();
        }
        // Lifts at the full offset at t + 300 ms, after the last move at t + 200 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppHost.idle();
    }

    /**
     * Picks the navigation item by id as if it were chosen in the drawer, and returns the screen
     * it started.
     */
    private static Activity drawer(Activity main, int item) throws Exception {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        return AppHost.follow();
    }

    @Test
    public void onlineFavoritesListPlayReorderAndRemove() throws Exception {
        server = tmp.newFolder("server");
        serverSongs(3);
        Activity main = search(AppHost.click(startMain(), "Discover"), "cloud song");
        // Adds all three songs in title order from each row's menu, and the favorites list keeps
        // that order.
        for (String song : new String[]{"Cloud Song 01", "Cloud Song 02", "Cloud Song 03"}) {
            rowMenu(main, song, "Add to favorites");
        }
        Activity top = drawer(main, R.id.navmenu_favorite_online);
        assertTrue("favorites online, got " + top, top instanceof FavoriteOnlineActivity);
        assertEquals(top.getString(R.string.playlist_favorite),
                ((android.support.v7.app.AppCompatActivity) top).getSupportActionBar().getTitle().toString());
        RecyclerView list = (RecyclerView) row(top, "Cloud Song 01").getParent();
        assertEquals(Arrays.asList("Cloud Song 01", "Cloud Song 02", "Cloud Song 03"), titles(list));

        // The edit action shows each row's drag handle, and tapping it again ends editing.
        shadowOf(top).clickMenuItem(R.id.actionEdit);
        AppHost.idle();
        View first = row(top, "Cloud Song 01");
        // Dragging Cloud Song 01 down one and a half row heights moves it below Cloud Song 02,
        // giving 02, 01, 03. Deleting 03 then leaves 02, 01.
        drag(list, first.findViewById(R.id.handle_view), first.getHeight() * 3 / 2);
        shadowOf(top).clickMenuItem(R.id.actionEdit);
        top = rowMenu(top, "Cloud Song 03", "Delete");
        assertEquals(Arrays.asList("Cloud Song 02", "Cloud Song 01"), titles(list));

        // Closing and reopening the screen means the order checked next is read anew rather than
        // taken from the old screen's adapter.
        top.finish();
        top = drawer(AppHost.follow(), R.id.navmenu_favorite_online);
        list = (RecyclerView) row(top, "Cloud Song 02").getParent();
        assertEquals("kept in the new order", Arrays.asList("Cloud Song 02", "Cloud Song 01"), titles(list));
        // Playing a song from favorites streams the same track 2 path as playing it from Discover.
        top = run(AppHost.click(top, "Cloud Song 02"));
        assertEquals("http://api.soundcloud.com/tracks/2/stream", PlaybackService.getCurrentTrack().path);
        assertEquals("Cloud Song 02", ((TextView) top.findViewById(R.id.song_name)).getText().toString());
    }

    /** artists/<name>.jpg on the server: a picture of one colour. */
    private void picture(String artist, int rgb) throws Exception {
        // Fills an 8x8 image with one colour. color() waits for the 8 px width, and the single
        // colour keeps the JPEG's lossy compression from moving the centre pixel far.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, rgb);
        }
        // The artists folder must exist before ImageIO.write, and a bio file written into it later
        // relies on it too.
        new File(server, "artists").mkdirs();
        ImageIO.write(image, "jpg", new File(server, "artists/" + artist + ".jpg"));
    }

    /** Colours equal but for the picture's compression. */
    private static boolean near(int rgb, int other) {
        // Compares the blue, green and red bytes (shifts 0, 8 and 16) and ignores alpha, allowing
        // each to differ by up to 8. For example, 0xCC2211 against 0xC92414 differs by 3 per
        // channel and passes, while a -1 from color() reads as 0xFF in every byte and fails.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((rgb >> shift & 0xFF) - (other >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    /** The text the view shows once background work has filled it in. */
    private static String text(View view) {
        // Waits up to ten idle rounds while the view is empty, then returns what it shows, which
        // may still be empty.
        for (int i = 0; i < 10 && ((TextView) view).getText().length() == 0; i++) {
            AppHost.idle();
        }
        return ((TextView) view).getText().toString();
    }

    /** The colour in the middle of the picture the image view shows, once loaded; -1 when it shows none. */
    private static int color(View image) {
        Drawable shown = null;
        // Waits for a bitmap exactly 8 px wide, since a drawable of another kind or size is not
        // the picture that picture() wrote.
        for (int i = 0; i < 10 && !(shown instanceof BitmapDrawable && shown.getIntrinsicWidth() == 8); i++) {
            AppHost.idle();
            shown = ((ImageView) image).getDrawable();
        }
        // Reads the centre pixel (4, 4) and masks off alpha so it compares with a 0xRRGGBB value.
        // A masked pixel is never negative, so -1 can only mean no bitmap was shown.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(4, 4) & 0xFFFFFF : -1;
    }

    @Test
    public void theArtistsTabShowsThePicturesItDownloads() throws Exception {
        server = tmp.newFolder("server");
        // Only Ana Torres gets a picture. The Lanterns has none, so its cover must not come out
        // near that colour.
        picture("Ana Torres", 0xCC2211);
        Activity top = AppHost.click(startMain(), "Artists");
        assertTrue(near(0xCC2211, color(row(top, "Ana Torres").findViewById(R.id.cover))));
        assertFalse("no picture for The Lanterns", near(0xCC2211, color(row(top, "The Lanterns").findViewById(R.id.cover))));
    }

    @Test
    public void withAutoDownloadCoverOffTheArtistsTabFetchesNoPicture() throws Exception {
        server = tmp.newFolder("server");
        picture("Ana Torres", 0xCC2211);
        Activity main = startMain();
        Activity settings = drawer(main, R.id.navmenu_setting);
        // One click toggles the auto-download box from its default, and the test expects this to
        // turn it off.
        settings.findViewById(R.id.auto_download_cover_settings_checkbox).performClick();
        // Finishing settings returns to the main screen, which follow() then yields.
        settings.finish();
        Activity top = AppHost.click(AppHost.follow(), "Artists");
        // With downloads off, color() waits its ten rounds, finds no bitmap and returns -1.
        assertEquals("no picture", -1, color(row(top, "Ana Torres").findViewById(R.id.cover)));
    }

    /** From the Tracks tab: taps the song, then the mini player; returns the now-playing screen. */
    private Activity player(Activity main, String song) throws Exception {
        // Every step goes through run so that service starts and player work finish before the
        // next tap reads the mini player.
        Activity top = run(AppHost.click(main, "Tracks"));
        row(top, song).performClick();
        top = run(AppHost.follow());
        top.findViewById(R.id.miniPlaybackView).performClick();
        return run(AppHost.follow());
    }

    @Test
    public void thePlayersArtistInfoShowsAndKeepsTheBioAndPicture() throws Exception {
        server = tmp.newFolder("server");
        // Writing the picture also creates the artists folder, which Files.write below needs for
        // the bio file.
        picture("Ana Torres", 0x2244CC);
        Files.write(new File(server, "artists/Ana Torres.txt").toPath(),
                "Ana Torres sings.\n\nShe was born by the sea.".getBytes(StandardCharsets.UTF_8));
        Activity top = player(startMain(), "Night Drive");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second apart: not a double tap
        top.findViewById(R.id.btn_artist_info).performClick();
        top = AppHost.follow();
        assertTrue("artist info, got " + top, top instanceof ArtistInfoActivity);
        // The shown bio is the server's text with one space added at the end, and that exact
        // string is also what gets saved.
        assertEquals("Ana Torres sings.\n\nShe was born by the sea. ", text(top.findViewById(R.id.text_info)));
        assertTrue(near(0x2244CC, color(top.findViewById(R.id.album_art))));
        // kept for the next time, by artist id
        long artistId = PlaybackService.getCurrentTrack().artistId;
        // The bio and the cover are both saved under the current track's artist id, in the app's
        // storage folders.
        assertEquals("Ana Torres sings.\n\nShe was born by the sea. ", new String(Files.readAllBytes(
                new File(StorageConfig.instance.lyricDir, artistId + ".txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(StorageConfig.instance.coverDir, artistId + ".zzzzzz").isFile());
    }

    @Test
    public void anArtistLastFmDoesNotKnowShowsBioNotAvailable() throws Exception {
        server = tmp.newFolder("server");
        // No bio or picture files are written for The Lanterns, so the info screen falls back to
        // the bio-not-available string.
        Activity top = player(startMain(), "Blue River");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second apart: not a double tap
        top.findViewById(R.id.btn_artist_info).performClick();
        top = AppHost.follow();
        assertEquals(top.getString(R.string.bio_not_available), text(top.findViewById(R.id.text_info)));
    }
}
