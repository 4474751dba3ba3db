/*
 * Boots the app over sample music and a new server folder, finishes onboarding, then acts as a
 * user on the library screens and checks what they show. Helpers find a view by its text or class,
 * climb to the nearest clickable ancestor and follow to whichever screen ends on top, so each test
 * reads as a series of taps and backs. Lists are compared through the order in which titles
 * appear, and background work is given time with bounded idling. AppHost and the ServiceHost field
 * hold the app's state for a test; endProcess after each one resets it, so the tests need no fixed
 * order.
 */
package com.lanletor.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.activities.SearchActivity;
import com.lanletor.media.album.AlbumFragment;
import com.lanletor.media.artist.ArtistDetailActivity;
import com.lanletor.media.artist.ArtistFragment;
import com.lanletor.media.content.ContentActivity;
import com.lanletor.media.folder.FolderFragment;
import com.lanletor.media.genre.GenreFragment;
import com.lanletor.media.settings.taborder.TabOrderActivity;
import com.lanletor.media.song.TrackFragment;
import com.lanletor.media.song.TrackInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

import unnamed.PlaybackService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Library browsing: the tabs, the collection screen, search, tab order and rescan, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * A new folder for every test, deleted afterwards; the Music, Music2 and server folders are
     * made inside it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit makes a new instance for every test method, so each test gets its own ServiceHost.
     */
    private final ServiceHost host = new ServiceHost();

    /** The app's process ends between tests: its screens and player service are destroyed, its singletons made again. */
    @After
    public void endProcess() throws Exception {
        host.endProcess();
    }

    /** The main screen after the first start's onboarding, over the given music folder. */
    private Activity startMain(File music) throws Exception {
        // The server folder is always a new, empty one, so nothing an earlier test wrote reaches
        // this start.
        AppHost.boot(music, tmp.newFolder("server"));
        host.service(); // made as Android makes it for the screens' binds
        Activity top = AppHost.start(null);
        // Finishes onboarding through its done button rather than SKIP; the assertion below checks
        // that this still lands on the main screen.
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        // follow returns the screen now on top, here the one that onboarding opened.
        top = AppHost.follow();
        assertTrue("main screen, got " + top, top instanceof MainActivity);
        return top;
    }

    private Activity startMain() throws Exception {
        // The sample songs as the tests rely on them: Morning Light and Night Drive on First Album
        // by Ana Torres, and Blue River on Second Album.
        return startMain(TestMusic.sample(tmp.newFolder("Music")));
    }

    /**
     * Passes a new list on every call, so texts from earlier calls never mix in.
     */
    static List<String> texts(View v) {
        return StartApp.texts(v, new ArrayList<String>());
    }

    /** A user's tap on the view showing this text inside root. */
    static Activity tap(View root, String text) throws Exception {
        // find gives the view showing the text, or null. The error then lists every text under
        // root, to show what was there instead.
        View v = AppHost.find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // A TextView showing the text may not take clicks itself, so this climbs to its first
        // clickable ancestor. If there is none, the topmost view gets the click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Returns the screen on top after the click, which may still be the same activity.
        return AppHost.follow();
    }

    static Activity back(Activity top) throws Exception {
        // Back as the user presses it, then the screen beneath, or the same one if it stayed.
        top.onBackPressed();
        return AppHost.follow();
    }

    /** Lets the app's background work run until the condition holds (at most about 5 s). */
    static boolean until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Checks, then idles, at most ten times; the check after the loop is the answer. The
        // condition may therefore run up to eleven times and must be fine to repeat.
        for (int i = 0; i < 10 && !condition.call(); i++) {
            AppHost.idle();
        }
        return condition.call();
    }

    static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails at once when there is no dialog or the latest one is already dismissed, rather
        // than searching a stale window.
        assertTrue("a dialog shows", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** What a user types into the screen's search field. */
    static void type(Activity a, String text) {
        android.support.v7.widget.Toolbar bar = find(a.getWindow().getDecorView(), android.support.v7.widget.Toolbar.class);
        // Expands the toolbar's search item only if there is one and it is collapsed, so the
        // SearchView is in place. Screens without that item go straight to setting the query.
        if (bar.getMenu().findItem(R.id.action_search) != null && !bar.getMenu().findItem(R.id.action_search).isActionViewExpanded()) {
            bar.getMenu().performIdentifierAction(R.id.action_search, 0);
        }
        // false sets the text without submitting it, as while typing. The idle lets the filtering
        // run before the caller reads the list.
        find(a.getWindow().getDecorView(), SearchView.class).setQuery(text, false);
        AppHost.idle();
    }

    @SuppressWarnings("unchecked")
    static <T> T find(View v, Class<T> c) {
        // Depth-first with v itself checked first, then its children in order; the first match
        // wins and null means none in the tree.
        if (c.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), c);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The titles shown, in order, among the given ones. */
    static List<String> order(View root, String... titles) {
        List<String> shown = new ArrayList<>();
        for (String t : texts(root)) {
            // Keeps the first appearance of each wanted title and drops other texts and repeats.
            // Example: shown texts Blue River, a subtitle, Night Drive, Blue River, with titles
            // Blue River, Morning Light and Night Drive, give Blue River, Night Drive.
            if (Arrays.asList(titles).contains(t) && !shown.contains(t)) {
                shown.add(t);
            }
        }
        return shown;
    }

    static List<String> titles(List<TrackInfo> tracks) {
        // The titles in the given track order, so a queue can be compared with an expected list.
        List<String> out = new ArrayList<>();
        for (TrackInfo t : tracks) {
            out.add(t.title);
        }
        return out;
    }

    /** The colour at the centre of what the view shows. */
    private static int centre(View v) {
        // The bitmap has the view's size, so the view must already be laid out: createBitmap
        // refuses a zero width or height.
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(shown));
        // Integer halves: a 41 by 41 view is sampled at pixel (20, 20).
        return shown.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void trackCoversShowEachFilesOwnPicture() throws Exception {
        File music = TestMusic.sample(tmp.newFolder("Music"));
        // Only Night Drive gets an embedded picture, all red, so a red centre can only come from
        // its own file.
        TestMusic.cover(new File(music, "Night_Drive.mp3"), android.graphics.Color.RED);
        // commit writes synchronously, so the setting is stored before the start below.
        android.preference.PreferenceManager.getDefaultSharedPreferences(AppHost.context()).edit()
                .putBoolean("cover_display", true).commit(); // Settings > Show track covers, on before this start

        AppHost.click(startMain(music), "Tracks");
        View list = TrackFragment.getSingleton().getView();
        View row = AppHost.find(list, "Night Drive");
        // Climbs from the title until an ancestor holds a cover view, which is that title's row.
        while (row.findViewById(R.id.cover) == null) {
            row = (View) row.getParent();
        }
        assertEquals(android.graphics.Color.RED, centre(row.findViewById(R.id.cover)));
        row = AppHost.find(list, "Blue River");
        while (row.findViewById(R.id.cover) == null) {
            row = (View) row.getParent();
        }
        // Blue River has no picture of its own, so it must not show Night Drive's red.
        assertTrue("the placeholder", centre(row.findViewById(R.id.cover)) != android.graphics.Color.RED);
    }

    @Test
    public void tracksTabSortMenuReordersAndTheChoiceIsKept() throws Exception {
        Activity top = AppHost.click(startMain(), "Tracks");
        View list = TrackFragment.getSingleton().getView();
        // The default is A to Z by title.
        assertEquals(Arrays.asList("Blue River", "Morning Light", "Night Drive"),
                order(list, "Blue River", "Morning Light", "Night Drive"));

        // Z to A by title, which reverses the list.
        shadowOf(top).clickMenuItem(R.id.menu_sort_by_za);
        AppHost.follow();
        assertEquals(Arrays.asList("Night Drive", "Morning Light", "Blue River"),
                order(list, "Blue River", "Morning Light", "Night Drive"));

        // a new start of the app shows the same order
        AppHost.stack.get(0).pause().stop().destroy();
        top = AppHost.click(AppHost.start(null), "Tracks");
        assertEquals(Arrays.asList("Night Drive", "Morning Light", "Blue River"),
                order(TrackFragment.getSingleton().getView(), "Blue River", "Morning Light", "Night Drive"));
    }

    @Test
    public void albumOpensTheCollectionScreenWithItsTracks() throws Exception {
        AppHost.click(startMain(), "Albums");
        Activity top = tap(AlbumFragment.getSingleton().getView(), "Second Album");
        // Second Album holds Blue River only, not First Album's Morning Light.
        assertTrue("collection screen, got " + top, top instanceof ContentActivity);
        // The collection screen is opened with the action ALBUMS; the genre and folder tests below
        // expect GENRE and FOLDER.
        assertEquals("ALBUMS", top.getIntent().getAction());
        List<String> shown = texts(top.findViewById(R.id.recycler));
        assertTrue(shown.toString(), shown.contains("Blue River"));
        assertFalse(shown.toString(), shown.contains("Morning Light"));
    }

    @Test
    public void artistsTabSortsAndARowOpensTheArtistPage() throws Exception {
        Activity top = AppHost.click(startMain(), "Artists");
        View grid = ArtistFragment.getSingleton().getView();
        // Ascending by name at first.
        assertEquals(Arrays.asList("Ana Torres", "The Lanterns"), order(grid, "Ana Torres", "The Lanterns"));
        shadowOf(top).clickMenuItem(R.id.menu_sort_by_key_DESC);
        AppHost.follow();
        assertEquals(Arrays.asList("The Lanterns", "Ana Torres"), order(grid, "Ana Torres", "The Lanterns"));
        // By number of songs: Ana Torres has two and The Lanterns one, so Ana Torres leads again.
        shadowOf(top).clickMenuItem(R.id.menu_sort_by_number_of_songs);
        AppHost.follow();
        assertEquals(Arrays.asList("Ana Torres", "The Lanterns"), order(grid, "Ana Torres", "The Lanterns"));

        top = tap(grid, "Ana Torres");
        assertTrue("artist page, got " + top, top instanceof ArtistDetailActivity);
        List<String> shown = texts(top.findViewById(R.id.recycler));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Morning Light", "Night Drive", "First Album")));
        assertFalse(shown.toString(), shown.contains("Blue River"));
        // The artist page's search narrows its own list: night keeps Night Drive and drops Morning
        // Light.
        type(top, "night");
        shown = texts(top.findViewById(R.id.recycler));
        assertTrue(shown.toString(), shown.contains("Night Drive"));
        assertFalse(shown.toString(), shown.contains("Morning Light"));
    }

    @Test
    public void genreRowOpensItsTracksAndListenPlaysTheGenre() throws Exception {
        AppHost.click(startMain(), "Genres");
        View list = GenreFragment.getSingleton().getView();
        Activity top = tap(list, "Rock");
        assertEquals("GENRE", top.getIntent().getAction());
        List<String> shown = texts(top.findViewById(R.id.recycler));
        assertTrue(shown.toString(), shown.contains("Blue River"));
        assertFalse(shown.toString(), shown.contains("Night Drive"));

        back(top);
        // Clears earlier service starts, so the loop below sees only those that Listen caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // find returns the first Listen shown, which the test expects to belong to Pop's row.
        tap(list, "Listen");
        Intent play = null;
        // Drains every recorded start and keeps the last START intent.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if ("START".equals(i.getAction())) {
                play = i;
            }
        }
        assertTrue("the player is asked to play", play != null);
        // The genre is carried as a parcelable extra named query_items.
        assertEquals("Pop", ((com.lanletor.media.genre.ComplexGenreItem$Genre) play.getParcelableExtra("query_items")).genreName);
    }

    @Test
    public void folderRowOpensItsTracksAndItsMenuQueuesAndAddsToAPlaylist() throws Exception {
        AppHost.click(startMain(), "Folders");
        View list = FolderFragment.getSingleton().getView();
        Activity top = tap(list, "Music");
        assertEquals("FOLDER", top.getIntent().getAction());
        // The sample folder's three files.
        assertEquals(3, ((android.support.v7.widget.RecyclerView) top.findViewById(R.id.recycler)).getAdapter().getItemCount());
        top = back(top);

        // findViewById returns the first row's ⋮, here the one for Music.
        list.findViewById(R.id.btn_action).performClick();
        top = tap(dialogView(), "Add to queue");
        AppHost.idle();
        // All three of the folder's tracks are queued.
        assertEquals(3, PlaybackService.getQueue().size());

        list.findViewById(R.id.btn_action).performClick();
        tap(dialogView(), "Add to playlist");
        // The first Create opens the naming dialog; the second, after the name is typed, makes the
        // playlist.
        tap(dialogView(), "Create");
        ((android.widget.EditText) dialogView().findViewById(R.id.nameInput)).setText("Road");
        tap(dialogView(), "Create");
        AppHost.idle();
        // Looks up the new playlist by name in the MediaStore, outside the app's own screens.
        android.database.Cursor c = AppHost.context().getContentResolver().query(
                android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "name=?",
                new String[]{"Road"}, null);
        assertTrue("playlist Road made", c.moveToFirst());
        long id = c.getLong(0);
        c.close();
        final android.net.Uri members = android.provider.MediaStore.Audio.Playlists.Members.getContentUri("external", id);
        // Polls until all three tracks are members, because they may be added after the dialog
        // closes.
        assertTrue("the folder's tracks in the playlist", until(() -> {
            android.database.Cursor m = AppHost.context().getContentResolver().query(members, null, null, null, null);
            int n = m.getCount();
            // Each poll closes its cursor.
            m.close();
            return n == 3;
        }));
    }

    /** The ⋮ of the Folders tab's row that shows this folder's name. */
    private static View folderMenu(String name) {
        View row = AppHost.find(FolderFragment.getSingleton().getView(), name);
        // Climbs to the RecyclerView's direct child, which is the whole row. Every row has its own
        // btn_action, so a search from the list would return the first row's.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.btn_action);
    }

    @Test
    public void folderMenuDeletesTheFolderAfterConfirming() throws Exception {
        File music = TestMusic.sample(tmp.newFolder("Music"));
        File beside = TestMusic.write(tmp.newFolder("Music2"), "Slow Waltz", "The Lanterns", "Third Album", "2020", "Jazz", 6);
        // Uses the temp root as the music folder, so both Music and Music2 show as folders.
        Activity main = AppHost.click(startMain(tmp.getRoot()), "Tracks");
        AppHost.click(main, "Folders");
        folderMenu("Music").performClick();
        tap(dialogView(), "Delete");
        // Cancel must leave all three files in place.
        tap(dialogView(), "Cancel");
        assertEquals(3, music.listFiles().length);

        folderMenu("Music").performClick();
        tap(dialogView(), "Delete");
        tap(dialogView(), "OK");
        AppHost.idle();
        assertEquals(0, music.listFiles().length);
        // Music2's name begins with Music, so deleting Music must not reach files under Music2.
        assertTrue("the folder beside it, whose name begins the same, keeps its song", beside.exists());

        // the last folder goes too: the tabs that showed it reload empty and keep no row
        folderMenu("Music2").performClick();
        tap(dialogView(), "Delete");
        tap(dialogView(), "OK");
        AppHost.idle();
        assertFalse(beside.exists());
        // Neither tab keeps a row for the deleted folder or its song.
        assertEquals(null, AppHost.find(FolderFragment.getSingleton().getView(), "Music2"));
        assertEquals(null, AppHost.find(TrackFragment.getSingleton().getView(), "Slow Waltz"));
    }

    @Test
    public void collectionScreenPlaysAllFiltersAndOpensTheTrackSheet() throws Exception {
        File music = TestMusic.sample(tmp.newFolder("Music"));
        android.preference.PreferenceManager.getDefaultSharedPreferences(AppHost.context()).edit()
                .putBoolean("auto_download_cover_settings", false).commit(); // Settings > auto-download covers, off
        AppHost.click(startMain(music), "Albums");
        Activity top = tap(AlbumFragment.getSingleton().getView(), "First Album");
        View list = top.findViewById(R.id.recycler);
        // The album's tracks in title order.
        assertEquals(Arrays.asList("Morning Light", "Night Drive"), order(list, "Morning Light", "Night Drive"));

        // The floating button plays the whole album: the queue takes its tracks in the order
        // shown.
        top.findViewById(R.id.fab).performClick();
        AppHost.follow();
        assertEquals(Arrays.asList("Morning Light", "Night Drive"), titles(PlaybackService.getQueue()));

        type(top, "night");
        assertEquals(Arrays.asList("Night Drive"), order(list, "Morning Light", "Night Drive"));

        // After the filter only Night Drive's row is left, so the first ⋮ opens its sheet.
        list.findViewById(R.id.btn_action).performClick();
        AppHost.follow();
        List<String> sheet = texts(dialogView());
        assertTrue(sheet.toString(), sheet.contains("Night Drive") && sheet.contains("Add to queue"));
    }

    @Test
    public void searchFindsEachKindAndAnEmptyQueryShowsNothing() throws Exception {
        Activity main = startMain();
        // The voice search menu item opens the search screen.
        shadowOf(main).clickMenuItem(R.id.action_voice_search);
        Activity top = AppHost.follow();
        assertTrue("search screen, got " + top, top instanceof SearchActivity);
        View list = top.findViewById(R.id.recycler);

        // After each tab change a new query is typed on that tab.
        type(top, "river");
        assertTrue(texts(list).toString(), texts(list).contains("Blue River"));
        assertFalse(texts(list).toString(), texts(list).contains("Night Drive"));
        top = AppHost.click(top, "Artists");
        type(top, "lantern");
        assertTrue(texts(list).toString(), texts(list).contains("The Lanterns"));
        top = AppHost.click(top, "Albums");
        type(top, "first");
        assertTrue(texts(list).toString(), texts(list).contains("First Album"));
        top = AppHost.click(top, "Genres");
        type(top, "rock");
        assertTrue(texts(list).toString(), texts(list).contains("Rock"));
        top = AppHost.click(top, "Playlists");
        type(top, "fav");
        // FAVORITE is found even though the test made no playlist.
        assertTrue(texts(list).toString(), texts(list).contains("FAVORITE"));

        // A query with no match shows the not-found layout.
        type(top, "zzz");
        assertEquals(View.VISIBLE, top.findViewById(R.id.layout_not_found).getVisibility());
        // An empty query clears the list and hides the not-found layout again.
        type(top, "");
        assertTrue(texts(list).toString(), texts(list).isEmpty());
        assertTrue(top.findViewById(R.id.layout_not_found).getVisibility() != View.VISIBLE);
    }

    /** The main screen's tab titles, in order. */
    static List<String> tabs(Activity main) {
        List<String> out = new ArrayList<>();
        for (String t : texts(main.findViewById(R.id.sliding_tabs))) {
            // Labels are trimmed so that surrounding spaces don't break the comparisons.
            out.add(t.trim());
        }
        return out;
    }

    private static Activity openTabOrder(Activity main) throws Exception {
        android.support.design.widget.NavigationView nav = main.findViewById(R.id.navigation);
        // Opens the settings from the drawer's menu, then the tab order screen from there.
        nav.getMenu().performIdentifierAction(R.id.navmenu_setting, 0);
        Activity top = AppHost.follow();
        top.findViewById(R.id.tab_order).performClick();
        top = AppHost.follow();
        assertTrue("tab order screen, got " + top, top instanceof TabOrderActivity);
        return top;
    }

    /** A finger dragging a row of the list by its left edge onto another row. */
    static void drag(android.widget.ListView list, int from, int to) {
        // from and to are adapter positions; subtracting the first visible position gives the
        // on-screen child, so both rows must be visible.
        View row = list.getChildAt(from - list.getFirstVisiblePosition());
        View target = list.getChildAt(to - list.getFirstVisiblePosition());
        // x of 4 px touches near the left edge, where the row is grabbed; y and y2 are the centres
        // of the two rows.
        float x = 4, y = row.getTop() + row.getHeight() / 2f, y2 = target.getTop() + target.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        // Down, move and up share the downTime t, with move and up 50 ms apart.
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, y2, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y2, 0));
        AppHost.idle();
    }

    @Test
    public void tabOrderHidesAndMovesTabsAndRestoresTheDefault() throws Exception {
        Activity main = startMain();
        List<String> all = Arrays.asList("Discover", "Tracks", "Albums", "Artists", "Playlists", "Genres", "Folders");
        assertEquals(all, tabs(main));

        Activity top = openTabOrder(main);
        android.widget.ListView list = top.findViewById(R.id.mList);
        // Tapping row 2, Albums, hides that tab.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        // Drags Genres at row 5 to the top. With Albums hidden, Discover, Tracks, Albums, Artists,
        // Playlists, Genres, Folders becomes Genres, Discover, Tracks, Artists, Playlists,
        // Folders.
        drag(list, 5, 0);
        top = AppHost.click(top, "Done");
        top = back(top);
        // Back returns to the same main screen instance, which shows the new tabs without a
        // restart.
        assertTrue(top == main);
        assertEquals(Arrays.asList("Genres", "Discover", "Tracks", "Artists", "Playlists", "Folders"), tabs(main));

        top = openTabOrder(main);
        // Restore default brings back all seven tabs in their first order.
        top = AppHost.click(top, "Restore default");
        top = AppHost.click(top, "Done");
        back(top);
        assertEquals(all, tabs(main));
    }

    @Test
    public void rescanShowsAFileAddedToTheMusicFolderInTheTracksTab() throws Exception {
        // the scan service as Android makes it for the screens' binds; startService reaches the same one
        ServiceController<com.lanletor.media.core.ScanMediaService> scanner =
                Robolectric.buildService(com.lanletor.media.core.ScanMediaService.class).create();
        // The created service's binder is registered for the scan service's intent, so binds from
        // the screens and the start command below reach this one instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AppHost.context(), com.lanletor.media.core.ScanMediaService.class),
                new ComponentName(AppHost.context(), com.lanletor.media.core.ScanMediaService.class),
                scanner.get().onBind(null));
        // This time the music goes under external storage rather than the temp folder.
        File music = TestMusic.sample(new File(android.os.Environment.getExternalStorageDirectory(), "Music"));
        Activity main = AppHost.click(startMain(music), "Tracks");
        final View list = TrackFragment.getSingleton().getView();
        // Written after the Tracks tab has loaded, so the new title can only appear after a
        // rescan.
        TestMusic.write(music, "Late Train", "Ana Torres", "First Album", "2016", "Pop", 3);
        assertFalse(texts(list).contains("Late Train"));

        shadowOf(main).clickMenuItem(R.id.mnu_rescan);
        AppHost.follow();
        Intent scan = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if ("com.sgapp.media.ACTION_SCANNER".equals(i.getAction())) {
                scan = i;
            }
        }
        assertTrue("the scan service is started", scan != null);
        // Robolectric only records startService without running the service, so the recorded
        // intent is handed to onStartCommand by hand.
        scanner.get().onStartCommand(scan, 0, 1);
        // until idles the app until the new title shows.
        assertTrue(texts(list).toString(), until(() -> texts(list).contains("Late Train")));
    }

    @Test
    public void trackSortChoicesOrderByArtistYearAndDuration() throws Exception {
        Activity top = AppHost.click(startMain(), "Tracks");
        View list = TrackFragment.getSingleton().getView();
        shadowOf(top).clickMenuItem(R.id.menu_sort_by_artist);
        AppHost.follow();
        // By artist: Blue River comes after the two songs by Ana Torres.
        assertEquals("Blue River", order(list, "Blue River", "Morning Light", "Night Drive").get(2));
        shadowOf(top).clickMenuItem(R.id.menu_sort_by_year);
        AppHost.follow();
        // By year, Blue River comes first.
        assertEquals("Blue River", order(list, "Blue River", "Morning Light", "Night Drive").get(0));
        shadowOf(top).clickMenuItem(R.id.menu_sort_by_duration);
        AppHost.follow();
        // By duration, shortest first.
        assertEquals(Arrays.asList("Blue River", "Night Drive", "Morning Light"),
                order(list, "Blue River", "Morning Light", "Night Drive"));
    }

    @Test
    public void tabOrderRefusesToHideEveryTab() throws Exception {
        Activity main = startMain();
        Activity top = openTabOrder(main);
        android.widget.ListView list = top.findViewById(R.id.mList);
        // Taps all seven rows, which hides every tab.
        for (int i = 0; i < 7; i++) {
            list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
        }
        top = AppHost.click(top, "Done");
        // Done is refused, so the tab order screen stays on top.
        assertTrue("stays on the tab order screen", top instanceof TabOrderActivity);
        assertEquals("Select at least one tab", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
