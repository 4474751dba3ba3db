/*
 * Tests the app's playlist, favorites and most-played features end to end under Robolectric: each
 * test writes music files into a temporary folder, boots the app over them, passes onboarding and
 * then drives taps on tabs, rows, dialogs and the drawer. Results are checked two ways:
 * storedPlaylists reads the MediaStore playlists and their members back, while shown collects the
 * texts a screen displays. Robolectric does not deliver the app's startService calls, so serve
 * hands them to a MediaPlaybackService controller, after which the queue and current track are
 * read from PlaybackService. Background loads post their results later, so await idles the main
 * looper before a screen is asserted.
 */
package com.lanletor.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity;
import com.lanletor.media.playlist.detail.PlaylistDetailActivity;
import com.lanletor.media.song.TrackInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PlaybackService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: playlists, favorites and most played, as a user reaches them from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    /**
     * A fresh folder per test, so each test's music and server data start empty.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Null until serve meets the first start meant for the player; JUnit makes a new test instance
     * per test, so each test builds its own service.
     */
    private ServiceController<MediaPlaybackService> player;

    /** The main screen after the first start's onboarding, over the three sample songs. */
    private Activity main() throws Exception {
        // The two folders are the music the app scans and its server data.
        AppHost.boot(TestMusic.sample(tmp.newFolder("Music")), tmp.newFolder("server"));
        return afterOnboarding();
    }

    private Activity afterOnboarding() throws Exception {
        // The first start shows the onboarding screens; tapping their done button leads to the
        // main screen, which follow returns.
        Activity top = AppHost.start(null);
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        top = AppHost.follow();
        // Fails early if onboarding led somewhere else, so later lookups do not fail with unclear
        // messages.
        assertTrue("main screen, got " + top, top instanceof MainActivity);
        return top;
    }

    /** What Android does with the app's startService calls to the player: runs MediaPlaybackService on each. */
    private void serve() {
        Intent i;
        // Each call pops the oldest recorded start, so the loop drains every pending intent in the
        // order the app sent it.
        while ((i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Binds are recorded with the starts but carry no action, and starts for other
            // services are dropped, so only real player commands reach MediaPlaybackService.
            if (i.getAction() == null || i.getComponent() == null
                    || !i.getComponent().getClassName().equals(MediaPlaybackService.class.getName())) {
                continue;
            }
            // The first matching intent also becomes the service's creation intent; later ones
            // reuse the same controller, so the player keeps its queue between calls.
            if (player == null) {
                player = Robolectric.buildService(MediaPlaybackService.class, i).create();
            }
            player.withIntent(i).startCommand(0, 1);
        }
        // One idle after the drain lets the main-thread work posted by the commands run before the
        // test reads state.
        AppHost.idle();
    }

    /**
     * The titles of PlaybackService's queue in queue order, so a whole queue compares as one
     * string such as "[Night Drive, Blue River]".
     */
    private static List<String> queue() {
        List<String> out = new ArrayList<>();
        for (TrackInfo t : PlaybackService.getQueue()) {
            out.add(t.title);
        }
        return out;
    }

    private static View dialog() {
        // Only the newest dialog is considered; the assertion fails when none was made or the last
        // one was dismissed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Taps the view showing text in the dialog on top; returns the activity on top afterwards. */
    private static Activity tapInDialog(String text) throws Exception {
        return tap(dialog(), text);
    }

    private static Activity tap(View root, String text) throws Exception {
        View v = AppHost.find(root, text);
        assertTrue("\"" + text + "\" shows in " + texts(root), v != null);
        // Climbs from the text to its nearest clickable ancestor, since list rows and dialog items
        // take the click on a container; the climb stops at the window's root if none is
        // clickable.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return AppHost.follow();
    }

    /** The list row (a RecyclerView child) showing text. */
    private static View row(Activity a, String text) {
        View v = AppHost.find(a.getWindow().getDecorView(), text);
        assertTrue("\"" + text + "\" shows in " + texts(a.getWindow().getDecorView()), v != null);
        // Walks up until the parent is the RecyclerView itself; a text outside any list ends in an
        // exception rather than an assertion message.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Lets the app's background loads post back until the condition holds (at most a few seconds). */
    private static void await(java.util.function.BooleanSupplier done) {
        // Up to 20 idles, stopping as soon as the condition holds; it returns quietly either way,
        // so each caller asserts the condition afterwards to report a failure.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            AppHost.idle();
        }
    }

    private static List<String> texts(View v) {
        // StartApp.texts gathers the view tree's texts into the given new list.
        return StartApp.texts(v, new ArrayList<String>());
    }

    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static Uri members(long playlist) {
        // Members of a playlist on the "external" volume, the same volume the playlists and media
        // are queried on.
        return MediaStore.Audio.Playlists.Members.getContentUri("external", playlist);
    }

    /** A playlist the device already holds, with these songs in this order. */
    private static long devicePlaylist(String name, String... titles) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        // The insert returns the new playlist's uri, whose last path segment is its id.
        long id = Long.parseLong(AppHost.context().getContentResolver()
                .insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, v).getLastPathSegment());
        // Each title is looked up by exact match in the media table and added with play_order
        // equal to its index, so "Road Trip", "Night Drive", "Blue River" stores Night Drive at 0
        // and Blue River at 1; a title missing from the media fails on the empty cursor.
        for (int i = 0; i < titles.length; i++) {
            Cursor c = AppHost.context().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id"}, "title=?", new String[]{titles[i]}, null);
            c.moveToFirst();
            ContentValues m = new ContentValues();
            m.put("audio_id", c.getLong(0));
            m.put("play_order", i);
            c.close();
            AppHost.context().getContentResolver().insert(members(id), m);
        }
        return id;
    }

    /** The playlists in the MediaStore as name[titles in play order]. */
    private static List<String> storedPlaylists() {
        List<String> out = new ArrayList<>();
        // Sorted by _id, so playlists come in creation order and the last entry is the newest one.
        Cursor c = AppHost.context().getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "name"}, null, null, "_id");
        while (c.moveToNext()) {
            Cursor m = AppHost.context().getContentResolver().query(members(c.getLong(0)), new String[]{"title"},
                    null, null, "play_order");
            List<String> titles = new ArrayList<>();
            while (m.moveToNext()) {
                titles.add(m.getString(0));
            }
            m.close();
            // Name plus the titles list's own text, e.g. "Road Trip[Night Drive, Blue River]", and
            // "Road Trip[]" for an empty playlist.
            out.add(c.getString(1) + titles);
        }
        c.close();
        return out;
    }

    /**
     * Opens the Playlists tab, then the new-playlist dialog, returning what is on top afterwards.
     */
    private static Activity newPlaylistDialog(Activity top) throws Exception {
        AppHost.click(top, "Playlists");
        return AppHost.click(top, "New playlist");
    }

    /**
     * Types into the nameInput field of the newest dialog; the same field serves the Playlists tab
     * and the track picker's Create dialog.
     */
    private static void typeName(String name) {
        ((EditText) dialog().findViewById(R.id.nameInput)).setText(name);
    }

    @Test
    public void createPlaylistFromThePlaylistsTab() throws Exception {
        Activity top = newPlaylistDialog(main());
        typeName("Road Trip");
        tapInDialog("Create");
        // The MediaStore holds the new playlist before the tab shows it, since the list is
        // reloaded in the background.
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("Road Trip[]"));
        await(() -> shown(top).contains("Road Trip"));
        assertTrue(shown(top).toString(), shown(top).contains("Road Trip"));
        // An empty playlist's row reads zero tracks with a zero total time.
        assertTrue(shown(top).toString(), shown(top).contains("0 tracks (0:00)"));
    }

    @Test
    public void emptyAndTakenPlaylistNamesAreRefused() throws Exception {
        Activity top = main();
        devicePlaylist("Road Trip");
        newPlaylistDialog(top);
        // Create with the name left empty.
        tapInDialog("Create");
        assertEquals("Enter a playlist name", ShadowToast.getTextOfLatestToast());
        typeName("Road Trip");
        tapInDialog("Create");
        assertEquals("A playlist with this name exists", ShadowToast.getTextOfLatestToast());
        // A refused name keeps the dialog open so the user can retype.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one "Road Trip" remains, so the duplicate was not stored.
        assertEquals(1, count(storedPlaylists(), "Road Trip[]"));
    }

    /**
     * Occurrences of item compared with equals, for checking that a name was not stored twice.
     */
    private static int count(List<String> list, String item) {
        int n = 0;
        for (String s : list) {
            n += s.equals(item) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void playlistsTabShowsCountsOpensPlaysAndAddsTracks() throws Exception {
        Activity top = main();
        devicePlaylist("Road Trip", "Night Drive", "Blue River");
        devicePlaylist("Empty");
        AppHost.click(top, "Playlists");
        // After switching tabs the activity on top is fetched again and kept final for the await
        // lambdas.
        top = AppHost.follow();
        final Activity tab = top;
        await(() -> shown(tab).contains("Empty"));
        List<String> shown = shown(top);
        assertTrue(shown.toString(), shown.contains("Road Trip") && shown.contains("Empty"));
        assertTrue(shown.toString(), shown.contains("0 tracks (0:00)"));
        // The favorites playlist exists in the MediaStore but the tab hides it.
        assertFalse("the favorites playlist is not listed: " + shown, shown.contains("FAVORITE"));

        // Drains any starts already sent, so the player service exists before Listen sends its
        // command.
        serve();
        tap(row(top, "Road Trip"), "Listen");
        serve();
        // Listen replaces the queue with the playlist in its stored play order.
        assertEquals("[Night Drive, Blue River]", queue().toString());

        Activity add = tap(row(top, "Empty"), "Add");
        assertTrue("+ opens the track picker, got " + add, add instanceof AddTrackToPlaylistActivity);
        add.finish();
        // Finishing the picker returns to the main screen, which row needs for the next lookup.
        top = AppHost.follow();

        row(top, "Road Trip").performClick();
        Activity detail = AppHost.follow();
        // A plain tap on a row opens the playlist's own screen, listing its name and tracks.
        assertTrue("a tap opens the playlist, got " + detail, detail instanceof PlaylistDetailActivity);
        assertTrue(shown(detail).toString(), shown(detail).containsAll(java.util.Arrays.asList("Road Trip",
                "Night Drive", "Blue River")));
    }

    @Test
    public void playlistLongPressQueuesRenamesAndDeletes() throws Exception {
        Activity top = main();
        devicePlaylist("Road Trip", "Night Drive", "Blue River");
        devicePlaylist("Old");
        AppHost.click(top, "Playlists");
        serve();
        // A long press opens the playlist's menu dialog.
        row(top, "Road Trip").performLongClick();
        tapInDialog("Add to queue");
        // containsAll rather than equality, because Add to queue appends to whatever queue was
        // there.
        assertTrue(queue().toString(), queue().containsAll(java.util.Arrays.asList("Night Drive", "Blue River")));

        row(top, "Road Trip").performLongClick();
        tapInDialog("Rename");
        ((EditText) dialog().findViewById(R.id.renameText)).setText("Summer");
        tapInDialog("Save");
        // The rename keeps the members and their order.
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("Summer[Night Drive, Blue River]"));
        final Activity tab = top;
        await(() -> shown(tab).contains("Summer"));
        assertTrue(shown(top).toString(), shown(top).contains("Summer"));

        row(top, "Old").performLongClick();
        tapInDialog("Delete");
        // Delete asks for confirmation; only OK removes the playlist.
        tapInDialog("OK");
        final Activity main = top;
        // The tab drops the row only after its background reload, so the wait must end before the
        // absence is asserted.
        await(() -> !shown(main).contains("Old"));
        assertFalse(storedPlaylists().toString(), storedPlaylists().contains("Old[]"));
        assertFalse(shown(top).toString(), shown(top).contains("Old"));
    }

    @Test
    public void addTrackFromTheTrackSheetThroughThePicker() throws Exception {
        Activity top = main();
        devicePlaylist("Road Trip");
        AppHost.click(top, "Tracks");
        // The row's action button opens the track's sheet; follow picks up anything it starts
        // before the dialog is searched.
        row(top, "Blue River").findViewById(R.id.actionButton).performClick();
        AppHost.follow();
        tapInDialog("Add to playlist");
        tapInDialog("Road Trip");
        // The toast names both the track and the playlist.
        assertEquals("Blue River added to Road Trip", ShadowToast.getTextOfLatestToast());
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("Road Trip[Blue River]"));

        // the same track again is refused; "Create" in the picker makes a new playlist holding the track
        row(top, "Blue River").findViewById(R.id.actionButton).performClick();
        AppHost.follow();
        tapInDialog("Add to playlist");
        tapInDialog("Road Trip");
        assertEquals("Track is already in this playlist", ShadowToast.getTextOfLatestToast());
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("Road Trip[Blue River]"));
        row(top, "Blue River").findViewById(R.id.actionButton).performClick();
        AppHost.follow();
        tapInDialog("Add to playlist");
        tapInDialog("Create");
        typeName("Mix");
        tapInDialog("Create");
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("Mix[Blue River]"));
    }

    @Test
    public void addTracksOnTheMultiSelectScreen() throws Exception {
        Activity top = main();
        devicePlaylist("Road Trip");
        AppHost.click(top, "Playlists");
        Activity add = tap(row(top, "Road Trip"), "Add");
        // Select all then Select none leaves nothing chosen, so only the two rows tapped next are
        // added.
        tap(add.getWindow().getDecorView(), "Select all");
        tap(add.getWindow().getDecorView(), "Select none");
        // The tapped order decides the stored order: Night Drive first, then Morning Light.
        row(add, "Night Drive").findViewById(R.id.container).performClick();
        row(add, "Morning Light").findViewById(R.id.container).performClick();
        // The confirm button saves the choice and closes the picker.
        add.findViewById(R.id.mSetup).performClick();
        top = AppHost.follow();
        assertTrue("back on the main screen, got " + top, top instanceof MainActivity);
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("Road Trip[Night Drive, Morning Light]"));
        final Activity main = top;
        // The row's count and total time update once the tab reloads.
        await(() -> shown(main).contains("2 tracks (0:06)"));
        assertTrue(shown(top).toString(), shown(top).contains("2 tracks (0:06)"));
    }

    @Test
    public void playlistDetailPlaysReordersAndRemovesATrack() throws Exception {
        Activity top = main();
        devicePlaylist("Road Trip", "Morning Light", "Night Drive", "Blue River");
        AppHost.click(top, "Playlists");
        serve();
        row(top, "Road Trip").performClick();
        PlaylistDetailActivity detail = (PlaylistDetailActivity) AppHost.follow();

        // Tapping a track in the playlist queues the whole playlist and starts at the tapped one.
        row(detail, "Night Drive").performClick();
        // The tap's start request reaches the player only through serve.
        serve();
        assertEquals("[Morning Light, Night Drive, Blue River]", queue().toString());
        assertEquals("Night Drive", PlaybackService.getCurrentTrack().title);

        // The menu item turns drag mode on; the second click below turns it off, which is when the
        // new order is expected in the MediaStore.
        shadowOf(detail).clickMenuItem(R.id.action_drag);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recyclerView);
        ((com.lanletor.media.adapter.ItemDragAdapter) list.getAdapter()).onItemMove(2, 1);
        shadowOf(detail).clickMenuItem(R.id.action_drag);
        // Lets the saved order reach the MediaStore before it is read back.
        AppHost.idle();
        assertTrue(storedPlaylists().toString(),
                storedPlaylists().contains("Road Trip[Morning Light, Blue River, Night Drive]"));

        removeFromPlaylist(detail, "Morning Light");
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("Road Trip[Blue River, Night Drive]"));
        assertFalse(shown(detail).toString(), shown(detail).contains("Morning Light"));
        removeFromPlaylist(detail, "Blue River");
        removeFromPlaylist(detail, "Night Drive"); // the last row goes too
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("Road Trip[]"));
        assertFalse(shown(detail).toString(), shown(detail).contains("Night Drive"));
    }

    /** The row's ⋮ > Remove from playlist > OK on the playlist's screen. */
    private static void removeFromPlaylist(Activity detail, String title) throws Exception {
        // The row's menu button opens its options dialog.
        row(detail, title).findViewById(R.id.btn_action).performClick();
        AppHost.follow();
        tapInDialog("Remove from playlist");
        tapInDialog("OK");
        // Lets the removal and the list's refresh finish before the caller asserts.
        AppHost.idle();
    }

    /** A drawer item, as a user's tap on it in the NavigationView. */
    private static Activity drawer(Activity main, int item) throws Exception {
        android.support.design.widget.NavigationView nav =
                (android.support.design.widget.NavigationView) main.findViewById(R.id.navigation);
        // Runs the item's action as a tap would, opening its screen; follow returns that screen.
        nav.getMenu().performIdentifierAction(item, 0);
        return AppHost.follow();
    }

    @Test
    public void favoritesFromTheTrackSheetAndThePlayerShowInTheDrawersFavorites() throws Exception {
        Activity top = main();
        // The app makes the empty FAVORITE playlist on its own at start.
        assertTrue("FAVORITE made at start: " + storedPlaylists(), storedPlaylists().contains("FAVORITE[]"));
        AppHost.click(top, "Tracks");
        row(top, "Blue River").findViewById(R.id.actionButton).performClick();
        AppHost.follow();
        tapInDialog("Add to favorites");
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("FAVORITE[Blue River]"));

        // the player's heart
        AppHost.click(top, "Night Drive");
        serve();
        // The mini player at the bottom of the main screen opens the full player.
        top.findViewById(R.id.layout_miniplayback).findViewById(R.id.miniPlaybackView).performClick();
        Activity player = AppHost.follow();
        View heart = player.findViewById(R.id.like_btn);
        assertTrue("the player shows a heart: " + player, heart != null);
        heart.performClick();
        AppHost.idle();
        // New favorites are appended after those already held.
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("FAVORITE[Blue River, Night Drive]"));
        // A second tap on the heart removes the track again, so the heart toggles.
        heart.performClick();
        AppHost.idle();
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("FAVORITE[Blue River]"));
        player.finish();
        // Closing the player returns to the main screen, which the drawer lookup needs.
        top = AppHost.follow();

        Activity favorites = drawer(top, R.id.navmenu_favorite);
        assertTrue("drawer > Favorites opens the list, got " + favorites, favorites instanceof PlaylistDetailActivity);
        assertTrue(shown(favorites).toString(), shown(favorites).contains("Blue River"));
        row(favorites, "Blue River").findViewById(R.id.btn_action).performClick();
        AppHost.follow();
        // On the favorites list the row menu offers Remove from favorites, which needs no OK,
        // unlike Remove from playlist.
        tapInDialog("Remove from favorites");
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("FAVORITE[]"));
    }

    @Test
    public void mostPlayedListsTheTracksByPlayCount() throws Exception {
        Activity top = main();
        AppHost.click(top, "Tracks");
        // Night Drive plays twice and Blue River once; each tap's start is served so the play is
        // counted.
        for (String title : new String[]{"Night Drive", "Blue River", "Night Drive"}) {
            AppHost.click(top, title);
            serve();
        }
        Activity most = drawer(top, R.id.navmenu_most_played);
        assertTrue("drawer > Most played opens UserActionActivity, got " + most,
                most instanceof com.lanletor.media.core.fav.UserActionActivity);
        await(() -> shown(most).contains("Blue River"));
        List<String> shown = shown(most);
        assertTrue(shown.toString(), shown.contains("Night Drive") && shown.contains("Blue River"));
        // The higher play count is listed first.
        assertTrue(shown.toString(), shown.indexOf("Night Drive") < shown.indexOf("Blue River"));
        // Tracks never played are absent from the list.
        assertFalse(shown.toString(), shown.contains("Morning Light"));
    }

    /** On the Folders tab, the folder's menu: the item, then the choice in the dialog it opens. */
    private static void folderMenu(Activity top, String folder, String item, String choice) throws Exception {
        // Switches to the Folders tab first, so the folder row can be found there.
        AppHost.click(top, "Folders");
        row(top, folder).findViewById(R.id.btn_action).performClick();
        AppHost.follow();
        tapInDialog(item);
        tapInDialog(choice);
    }

    @Test
    public void addAnArtistAndAFolderThroughThePicker() throws Exception {
        Activity top = main();
        devicePlaylist("Road Trip");
        devicePlaylist("Mix");
        AppHost.click(top, "Artists");
        row(top, "Ana Torres").performLongClick();
        AppHost.follow();
        tapInDialog("Add to playlist");
        tapInDialog("Road Trip");
        AppHost.idle();
        List<String> stored = storedPlaylists();
        // Either order is accepted, since the test does not fix the order in which the artist's
        // tracks are added.
        assertTrue(stored.toString(), stored.contains("Road Trip[Morning Light, Night Drive]")
                || stored.contains("Road Trip[Night Drive, Morning Light]"));

        folderMenu(top, "Music", "Add to playlist", "Mix");
        AppHost.idle();
        // The newest playlist by _id is Mix, made after FAVORITE and Road Trip.
        String mix = storedPlaylists().get(storedPlaylists().size() - 1);
        // Three titles give two commas, so the split yields three parts: the whole Music folder,
        // the three sample songs, was added.
        assertTrue(mix, mix.startsWith("Mix[") && mix.split(",").length == 3);
    }

    @Test
    public void thePlaylistsTabShowsTheNewCountsAfterEachAddAndTheTabsGoOnReloading() throws Exception {
        File music = TestMusic.sample(tmp.newFolder("Music"));
        // Slow Waltz sits in the subfolder Extra, so it shows as its own folder and adds a third
        // Ana Torres track.
        TestMusic.write(new File(music, "Extra"), "Slow Waltz", "Ana Torres", "Third Album", "2020", "Jazz", 6);
        AppHost.boot(music, tmp.newFolder("server"));
        final Activity top = afterOnboarding();
        devicePlaylist("Road Trip");
        devicePlaylist("Mix");
        // The first showing loads the tab; the checks below need it to reload after each later
        // add.
        AppHost.click(top, "Playlists"); // loaded once, on its first showing
        AppHost.click(top, "Artists");
        row(top, "Ana Torres").performLongClick();
        AppHost.follow();
        tapInDialog("Add to playlist");
        tapInDialog("Road Trip");
        AppHost.click(top, "Playlists");
        // Road Trip now holds Ana Torres's three tracks, the two samples plus Slow Waltz.
        await(() -> shown(top).contains("3 tracks (0:12)"));
        assertTrue(shown(top).toString(), shown(top).contains("3 tracks (0:12)"));

        folderMenu(top, "Music", "Add to playlist", "Mix");
        AppHost.click(top, "Playlists");
        // After the folder is added to Mix, no listed playlist is empty any more; FAVORITE is not
        // listed.
        await(() -> !shown(top).contains("0 tracks (0:00)"));
        assertFalse(shown(top).toString(), shown(top).contains("0 tracks (0:00)"));

        // Deleting the folder removes it from the Folders tab once that list reloads.
        folderMenu(top, "Extra", "Delete", "OK");
        await(() -> !shown(top).contains("Extra"));
        assertFalse(shown(top).toString(), shown(top).contains("Extra"));
    }

    @Test
    public void addThePlayingTrackFromThePaidDarkYellowPlayersButton() throws Exception {
        File music = TestMusic.sample(tmp.newFolder("Music"));
        // Its long length keeps it playing while the skin chooser is open.
        TestMusic.write(music, "Slow Waltz", "Ana Torres", "First Album", "2015", "Pop", 300); // plays on meanwhile
        AppHost.boot(music, tmp.newFolder("server"));
        Activity top = afterOnboarding();
        devicePlaylist("Road Trip");
        // test only: the skin's product stands in the billing library's own purchase cache, as after a purchase
        java.lang.reflect.Constructor<?> cache = Class.forName("com.anjlab.android.iab.v3.BillingCache")
                .getDeclaredConstructor(android.content.Context.class, String.class);
        // The billing cache class and its put method are not public, hence the reflection.
        cache.setAccessible(true);
        Object products = cache.newInstance(AppHost.context(), ".products.cache.v2_6");
        java.lang.reflect.Method put = products.getClass().getDeclaredMethod("put", String.class, String.class,
                String.class);
        put.setAccessible(true);
        put.invoke(products, "playback_skin_dark", "{\"productId\":\"playback_skin_dark\"}", "");

        AppHost.click(top, "Tracks");
        AppHost.click(top, "Slow Waltz");
        // Starts playback so the player screen opened later has a track to add.
        serve();
        // nothing in the app opens the skin chooser: it is started by its component
        Activity skins = AppHost.launch(new Intent(top, com.lanletor.media.playback.ChooseSkinPlaybackActivity.class));
        RecyclerView grid = (RecyclerView) skins.findViewById(R.id.skin_list);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick(); // DarkYellow, paid and purchased
        // Choosing a skin closes the chooser and returns to the main screen.
        top = AppHost.follow();
        assertTrue("the chosen skin closes the chooser, got " + top, top instanceof MainActivity);

        top.findViewById(R.id.layout_miniplayback).findViewById(R.id.miniPlaybackView).performClick();
        Activity player = AppHost.follow();
        // The chosen skin is the fragment placed in the player's fragment container.
        android.support.v4.app.Fragment skin = ((android.support.v4.app.FragmentActivity) player)
                .getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue("skin " + skin, skin instanceof com.lanletor.media.playback.fragment.PlaybackThemeDarkYellow);
        player.findViewById(R.id.btn_add_playlist).performClick();
        // The add-to-playlist button opens the list of playlists as a dialog.
        AppHost.idle();
        tapInDialog("Road Trip");
        // The playing track is added to the chosen playlist.
        assertTrue(storedPlaylists().toString(), storedPlaylists().contains("Road Trip[Slow Waltz]"));
    }
}
