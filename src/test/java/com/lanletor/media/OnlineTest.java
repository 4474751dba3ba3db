package com.lanletor.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.online.FavoriteOnlineActivity;
import com.lanletor.media.song.TrackInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.PlaybackService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online (issue 11): the Discover tab, online favorites, artist info and artist covers, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File server;
    private ServiceController<MediaPlaybackService> service;
    private int startId;

    @After
    public void clear() {
        PlaybackService.clearService();
    }

    /** What Android does for the app's MediaPlaybackService: created on the first bind or start, each start delivered. */
    private MediaPlaybackService service() {
        if (service == null) {
            service = Robolectric.buildService(MediaPlaybackService.class).create();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(AppHost.context(), MediaPlaybackService.class), service.get().onBind(null));
        }
        return service.get();
    }

    /** Delivers the service starts the app asked for and lets background work post back; returns the top. */
    private Activity run(Activity top) throws Exception {
        for (int round = 0; round < 3; round++) {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (intent.getComponent() != null && intent.getAction() != null
                        && intent.getComponent().getClassName().equals(MediaPlaybackService.class.getName())) {
                    service().onStartCommand(intent, 0, ++startId);
                }
            }
            AppHost.idle();
        }
        return AppHost.follow();
    }

    /**
     * The server's music/: n songs "Cloud Song 01".. by "Cloud Band", of a second each but the second one (10 s);
     * the MediaPlayer knows their streams' length.
     */
    private void serverSongs(int n) throws Exception {
        for (int i = 1; i <= n; i++) {
            int seconds = i == 2 ? 10 : 1;
            TestMusic.write(new File(server, "music"), String.format("Cloud Song %02d", i), "Cloud Band", "Skies", "2019", "Pop", seconds);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.soundcloud.com/tracks/" + i + "/stream"),
                    new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        }
    }

    private Activity startMain() throws Exception {
        service();
        AppHost.boot(TestMusic.sample(tmp.newFolder("Music")), server);
        Activity top = AppHost.start(null);
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        top = AppHost.follow();
        assertTrue("main screen, got " + top, top instanceof MainActivity);
        return top;
    }

    private static List<String> texts(View v) {
        return StartApp.texts(v, new ArrayList<String>());
    }

    /** The list row showing text. */
    private static View row(Activity a, String text) {
        View v = AppHost.find(a.getWindow().getDecorView(), text);
        for (int i = 0; v == null && i < 10; i++) {
            AppHost.idle();
            v = AppHost.find(a.getWindow().getDecorView(), text);
        }
        assertNotNull("no row shows " + text + " in " + texts(a.getWindow().getDecorView()), v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static Activity search(Activity top, String query) throws Exception {
        EditText field = (EditText) top.findViewById(R.id.edit_search);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppHost.follow();
    }

    @Test
    public void discoverSearchesPagesAndStreamsAResult() throws Exception {
        server = tmp.newFolder("server");
        serverSongs(41);
        Activity top = AppHost.click(startMain(), "Discover");
        top = search(top, "cloud song");
        RecyclerView list = (RecyclerView) row(top, "Cloud Song 01").getParent();
        // pages of 20: the second comes as soon as the first is laid out, the third when the list is scrolled down
        assertEquals(40, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        top = AppHost.follow();
        assertEquals(41, list.getAdapter().getItemCount());
        list.scrollBy(0, -10000);
        top = AppHost.follow();

        top = run(AppHost.click(top, "Cloud Song 02"));
        assertEquals("http://api.soundcloud.com/tracks/2/stream", PlaybackService.getCurrentTrack().path);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(PlaybackService.getMediaPlayer()).getState());
        assertEquals("Cloud Song 02", ((TextView) top.findViewById(R.id.song_name)).getText().toString());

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
        Activity top = search(AppHost.click(startMain(), "Discover"), "cloud");
        View empty = top.findViewById(R.id.v_empty);
        assertTrue(texts(empty).toString(), texts(empty).isEmpty());

        top = search(top, "   ");
        assertTrue("the earlier results stay", texts(top.getWindow().getDecorView()).contains("Cloud Song 02"));
        assertTrue(texts(empty).toString(), texts(empty).isEmpty());

        top = search(top, "thunder");
        assertEquals(Arrays.asList("No thunder found"), texts(empty));
    }

    /** Taps the row's ⋮ button, then the item of the menu it opens. */
    private static Activity rowMenu(Activity top, String row, String item) throws Exception {
        row(top, row).findViewById(R.id.btn_action).performClick();
        AppHost.idle();
        View option = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        assertNotNull(item + " in the menu of " + row, option);
        option.performClick();
        return AppHost.follow();
    }

    /** The titles the list shows, in order. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    /** A finger on the view, moved by dy pixels, then lifted (events to the list, in its coordinates). */
    private static void drag(RecyclerView list, View handle, int dy) {
        int[] at = new int[2], origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + handle.getWidth() / 2f, y = at[1] - origin[1] + handle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
            AppHost.idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppHost.idle();
    }

    private static Activity drawer(Activity main, int item) throws Exception {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
        return AppHost.follow();
    }

    @Test
    public void onlineFavoritesListPlayReorderAndRemove() throws Exception {
        server = tmp.newFolder("server");
        serverSongs(3);
        Activity main = search(AppHost.click(startMain(), "Discover"), "cloud song");
        for (String song : new String[]{"Cloud Song 01", "Cloud Song 02", "Cloud Song 03"}) {
            rowMenu(main, song, "Add to favorites");
        }
        Activity top = drawer(main, R.id.navmenu_favorite_online);
        assertTrue("favorites online, got " + top, top instanceof FavoriteOnlineActivity);
        RecyclerView list = (RecyclerView) row(top, "Cloud Song 01").getParent();
        assertEquals(Arrays.asList("Cloud Song 01", "Cloud Song 02", "Cloud Song 03"), titles(list));

        shadowOf(top).clickMenuItem(R.id.actionEdit);
        AppHost.idle();
        View first = row(top, "Cloud Song 01");
        drag(list, first.findViewById(R.id.handle_view), first.getHeight() * 3 / 2);
        shadowOf(top).clickMenuItem(R.id.actionEdit);
        top = rowMenu(top, "Cloud Song 03", "Delete");
        assertEquals(Arrays.asList("Cloud Song 02", "Cloud Song 01"), titles(list));

        top.finish();
        top = drawer(AppHost.follow(), R.id.navmenu_favorite_online);
        list = (RecyclerView) row(top, "Cloud Song 02").getParent();
        assertEquals("kept in the new order", Arrays.asList("Cloud Song 02", "Cloud Song 01"), titles(list));
        top = run(AppHost.click(top, "Cloud Song 02"));
        assertEquals("http://api.soundcloud.com/tracks/2/stream", PlaybackService.getCurrentTrack().path);
        assertEquals("Cloud Song 02", ((TextView) top.findViewById(R.id.song_name)).getText().toString());
    }

    /** artists/<name>.jpg on the server: a picture of one colour. */
    private void picture(String artist, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, rgb);
        }
        new File(server, "artists").mkdirs();
        ImageIO.write(image, "jpg", new File(server, "artists/" + artist + ".jpg"));
    }

    /** Colours equal but for the picture's compression. */
    private static boolean near(int rgb, int other) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((rgb >> shift & 0xFF) - (other >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    /** The colour in the middle of the picture the row's cover shows; -1 when it shows none. */
    private static int coverColor(View row) {
        for (int i = 0; i < 5; i++) {
            AppHost.idle();
        }
        Drawable shown = ((ImageView) row.findViewById(R.id.cover)).getDrawable();
        if (shown == null) {
            return -1;
        }
        return ((BitmapDrawable) shown).getBitmap().getPixel(4, 4) & 0xFFFFFF;
    }

    @Test
    public void theArtistsTabShowsThePicturesItDownloads() throws Exception {
        server = tmp.newFolder("server");
        picture("Ana Torres", 0xCC2211);
        Activity top = AppHost.click(startMain(), "Artists");
        assertTrue(near(0xCC2211, coverColor(row(top, "Ana Torres"))));
        assertFalse("no picture for The Lanterns", near(0xCC2211, coverColor(row(top, "The Lanterns"))));
    }

    @Test
    public void withAutoDownloadCoverOffTheArtistsTabFetchesNoPicture() throws Exception {
        server = tmp.newFolder("server");
        picture("Ana Torres", 0xCC2211);
        Activity main = startMain();
        Activity settings = drawer(main, R.id.navmenu_setting);
        settings.findViewById(R.id.auto_download_cover_settings_checkbox).performClick();
        settings.finish();
        Activity top = AppHost.click(AppHost.follow(), "Artists");
        assertEquals("no picture", -1, coverColor(row(top, "Ana Torres")));
    }
}
