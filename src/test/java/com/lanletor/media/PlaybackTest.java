/*
 * Robolectric tests of playback, run from the app's start over three local songs. They cover
 * tapping rows to build the queue and play, the mini player and five now-playing skins, seeking,
 * shuffle and repeat with their saved settings, queue edits, locked paid skins, files opened by
 * other apps, volume gestures, and what happens when a track or the whole queue ends. Each test
 * boots the service and library through boot(); startMain() then passes the intro and opens the
 * Tracks tab, whose title order (Blue River, Morning Light, Night Drive) sets the queue that most
 * asserts expect. Taps go through run so that service starts and player threads settle before any
 * assert, and the host ends the process after each test.
 */
package com.lanletor.media;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.artist.ArtistDetailActivity;
import com.lanletor.media.artist.ArtistFragment;
import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.playback.ChooseSkinPlaybackActivity;
import com.lanletor.media.playback.PlaybackThemeActivity;
import com.lanletor.media.playback.fragment.PlaybackThemeDefault2;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.lanletor.media.widgets.drv.ItemTouchHelperAdapter;
import unnamed.MusicPlayer;
import unnamed.PlaybackService;
import unnamed.QuickActionPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playback: the jobs of the player, from the app's start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final ServiceHost host = new ServiceHost();

    /** The app's process ends between tests: its screens and service are destroyed, its singletons made again. */
    @After
    public void endProcess() throws Exception {
        host.endProcess();
    }

    /** The app's MediaPlaybackService, made as Android makes it for the screens' binds. */
    private MediaPlaybackService service() {
        // Returns the service the host made. boot() calls it first, so the service exists before
        // the library is set up and the app starts.
        return host.service();
    }

    /** Delivers the service starts the app asked for, lets the player's threads and handler run; returns the top. */
    private Activity run(Activity top) throws Exception {
        return host.run(top);
    }

    /** The playing track runs to its end (seeked to its last 0.2 s), and what follows it starts. */
    private static void finishTrack() throws InterruptedException {
        // Seeking to 200 ms before the end lets playback complete on its own: 80 s gives a seek to
        // 79800 ms. The two settle calls give the completion and the next track's start time to
        // run.
        PlaybackService.seek(PlaybackService.getDuration() - 200); // the skins' seek
        AppHost.idle();
        ServiceHost.settle();
        ServiceHost.settle();
    }

    /** Three minute-long songs (Blue River, Morning Light, Night Drive by title) on the device, the service ready. */
    private File boot() throws Exception {
        service();
        File music = tmp.newFolder("Music");
        // Lengths of 60, 70 and 80 s let the duration asserts tell the tracks apart.
        TestMusic.write(music, "Morning Light", "Ana Torres", "First Album", "2015", "Pop", 60);
        TestMusic.write(music, "Night Drive", "Ana Torres", "First Album", "2015", "Pop", 70);
        TestMusic.write(music, "Blue River", "The Lanterns", "Second Album", "2018", "Rock", 80);
        // The server folder is new and empty, so nothing is found online in these tests.
        AppHost.boot(music, tmp.newFolder("server"));
        return music;
    }

    /** The app started over the three songs, the Tracks tab shown. */
    private Activity startMain() throws Exception {
        boot();
        // Starts with no intent, as from the launcher. The intro's done button must be pressed
        // before the main screen shows.
        Activity top = AppHost.start(null);
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        top = AppHost.follow();
        assertTrue("main screen, got " + top, top instanceof MainActivity);
        return run(AppHost.click(top, "Tracks"));
    }

    /**
     * Clicks the view, runs pending service and player work, and returns the activity on top
     * afterwards.
     */
    private Activity tap(Activity top, int id) throws Exception {
        top.findViewById(id).performClick();
        return run(top);
    }

    /** A finger put down on the view at (x, y) of its own coordinates, moved there and lifted. */
    private static void touch(View v, float x, float y) {
        drag(v, x, y, y);
    }

    /** A finger put down on the view at (x, fromY), moved to (x, toY) and lifted. */
    private static void drag(View v, float x, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // All three events share time t. Only DOWN uses fromY, while MOVE and UP both use toY,
            // so touch() with equal ys becomes a tap at a single point.
            MotionEvent e = MotionEvent.obtain(t, t, actions[i], x, i == 0 ? fromY : toY, 0);
            v.dispatchTouchEvent(e);
            // Returns the event to the pool once the view has handled it.
            e.recycle();
        }
        AppHost.idle();
    }

    /** Opens the now-playing screen in the given skin (its pref playback_skin) from the mini player. */
    private Activity nowPlaying(Activity main, int skin) throws Exception {
        // commit writes synchronously, so the pref is in place before the screen reads it as it
        // opens.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("playback_skin", skin).commit();
        Activity top = tap(main, R.id.miniPlaybackView);
        assertTrue("now playing, got " + top, top instanceof PlaybackThemeActivity);
        return top;
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean playing() {
        MediaPlayer player = PlaybackService.getMediaPlayer();
        // A null player, as after the queue has run out, counts as not playing.
        return player != null && player.isPlaying();
    }

    @Test
    public void tapOnATrackPlaysItAndTheMiniPlayerShowsIt() throws Exception {
        Activity top = run(AppHost.click(startMain(), "Night Drive"));
        assertEquals("Night Drive", shown(top, R.id.song_name));
        assertEquals("Ana Torres", shown(top, R.id.song_artist));
        assertTrue(playing());
        // Duration is compared in whole seconds after rounding, so 70000 ms gives 70.
        assertEquals(70, Math.round(PlaybackService.getMediaPlayer().getDuration() / 1000f));

        top = run(AppHost.click(top, "Blue River"));
        assertEquals("Blue River", shown(top, R.id.song_name));
        assertEquals("The Lanterns", shown(top, R.id.song_artist));
        assertEquals(80, Math.round(PlaybackService.getMediaPlayer().getDuration() / 1000f));
        assertTrue(playing());

        // The artist page builds its queue from that artist's songs only, so Ana Torres gives
        // Morning Light and Night Drive.
        top = AppHost.click(top, "Artists");
        tapText(ArtistFragment.getSingleton().getView(), "Ana Torres");
        top = run(top); // the artist page
        assertTrue("artist page, got " + top, top instanceof ArtistDetailActivity);
        top = run(AppHost.click(top, "Morning Light"));
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        assertEquals(Arrays.asList("Morning Light", "Night Drive"), queue());
        assertTrue(playing());
    }

    @Test
    public void deletingThePlayingTrackPlaysTheOneAfterIt() throws Exception {
        Activity top = run(AppHost.click(startMain(), "Blue River"));
        // Deletes the playing track, which is first in the queue, from its action sheet and
        // confirms. Playback moves to Morning Light and the queue drops Blue River.
        View sheet = TrackActionTest.sheet(top, "Blue River");
        TrackActionTest.tap(TrackActionTest.dialogOf(TrackActionTest.tap(sheet, "Delete")), "OK");
        run(top);
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        assertEquals(Arrays.asList("Morning Light", "Night Drive"), queue());
    }

    @Test
    public void miniPlayerAndNowPlayingScreenPauseResumeNextPrevious() throws Exception {
        Activity top = run(AppHost.click(startMain(), "Blue River"));
        // Each press of play_pause toggles between paused and playing.
        top = tap(top, R.id.play_pause);
        assertFalse(playing());
        top = tap(top, R.id.play_pause);
        assertTrue(playing());
        top = tap(top, R.id.skip_previous); // the mini player's next button
        assertEquals("Morning Light", shown(top, R.id.song_name));

        top = tap(top, R.id.miniPlaybackView); // the bar itself opens the player
        assertTrue("now playing, got " + top, top instanceof PlaybackThemeActivity);
        assertEquals("Morning Light", shown(top, R.id.txt_title));
        // Next from Morning Light gives Night Drive. The two previous steps go back through
        // Morning Light to Blue River.
        top = tap(top, R.id.btn_next);
        assertEquals("Night Drive", shown(top, R.id.txt_title));
        top = tap(top, R.id.btn_prev);
        top = tap(top, R.id.btn_prev);
        assertEquals("Blue River", shown(top, R.id.txt_title));
        top = tap(top, R.id.btn_toggle);
        assertFalse(playing());
        top = tap(top, R.id.btn_toggle);
        assertTrue(playing());
    }

    @Test
    public void theSkinsSeekBarsSeek() throws Exception {
        Activity main = run(AppHost.click(startMain(), "Blue River")); // 80 s
        // A touch at the ring's right edge, at middle height, is a quarter turn clockwise from the
        // top: 80 s x 1/4 = 20 s.
        Activity top = nowPlaying(main, 0); // Default: a circular bar, 0 at the top, clockwise
        View ring = top.findViewById(R.id.seekbar);
        touch(ring, ring.getWidth() - 10, ring.getHeight() / 2f); // a quarter round
        assertEquals(20, Math.round(PlaybackService.getMediaPlayer().getCurrentPosition() / 1000f));

        // btn_finish returns to the main screen before the player is reopened in another skin.
        top = nowPlaying(tap(top, R.id.btn_finish), 2); // WhiteRed: a linear bar
        View bar = top.findViewById(R.id.track_progress);
        // Touches three quarters of the way across the bar inside its padding: 80 s x 3/4 = 60 s.
        touch(bar, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 3 / 4f,
                bar.getHeight() / 2f);
        assertEquals(60, Math.round(PlaybackService.getMediaPlayer().getCurrentPosition() / 1000f));

        top = nowPlaying(tap(top, R.id.btn_finish), 4); // GreenLight: a linear bar
        bar = top.findViewById(R.id.seekBar);
        // Touches a quarter of the way across the padded width: 80 s x 1/4 = 20 s.
        touch(bar, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 4f,
                bar.getHeight() / 2f);
        assertEquals(20, Math.round(PlaybackService.getMediaPlayer().getCurrentPosition() / 1000f));
    }

    @Test
    public void shuffleAndRepeatFromThePlayerAreKeptAndTheDrawerShufflesAll() throws Exception {
        // The player keeps shuffle and repeat in this preferences file, which the test reads
        // directly.
        SharedPreferences kept = AppHost.context().getSharedPreferences("MOMO_PLAYBACK_SETTINGS", 0);
        Activity main = startMain();
        main = tap(main, R.id.btnShuffle); // the drawer header's shuffle-all
        // Shuffle-all turns shuffle on, starts playing and queues all three songs.
        assertTrue(kept.getBoolean("shuffle", false));
        assertTrue(playing());
        assertEquals(3, PlaybackService.getQueue().size());

        Activity top = nowPlaying(main, 0);
        // Shuffle was already on from the drawer, so the player's button turns it off.
        top = tap(top, R.id.btn_shuffle);
        assertFalse(kept.getBoolean("shuffle", true));
        // Repeat cycles 0, 1, 2 and back to 0 with each tap, and each value is saved at once.
        top = tap(top, R.id.btn_repeat);
        assertEquals(1, kept.getInt("repeat", -1));
        top = tap(top, R.id.btn_repeat);
        assertEquals(2, kept.getInt("repeat", -1));
        tap(top, R.id.btn_repeat);
        assertEquals(0, kept.getInt("repeat", -1));
    }

    /** The shown view with this text, walked up to what takes the tap, tapped. */
    private static void tapText(View root, String text) {
        View v = AppHost.find(root, text);
        assertTrue("no view shows " + text, v != null);
        // Walks up to the first clickable ancestor, since the view holding the text need not take
        // clicks itself.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static java.util.List<String> queue() {
        // The titles of the service's queue, in queue order.
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (TrackInfo t : PlaybackService.getQueue()) {
            titles.add(t.title);
        }
        return titles;
    }

    @Test
    public void theQueueTakesAddedTracksShowsJumpsAndReorders() throws Exception {
        Activity main = run(AppHost.click(startMain(), "Blue River"));
        View row = AppHost.find(main.getWindow().getDecorView(), "Night Drive");
        // Climbs from the title's view until a view contains an actionButton, which is Night
        // Drive's row, so the button found belongs to that row.
        while (row.findViewById(R.id.actionButton) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.actionButton).performClick(); // the row's track action sheet
        AppHost.idle();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.add_to_queue));
        // Add to queue appends even a track that is already queued, so Night Drive appears twice.
        assertEquals(Arrays.asList("Blue River", "Morning Light", "Night Drive", "Night Drive"), queue());

        Activity top = tap(nowPlaying(main, 0), R.id.btn_play_queue);
        // The queue opens as a popup window, and its texts must include every queued title.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> shown = StartApp.texts(popup, new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(queue()));
        // Tapping an entry jumps to it, here Morning Light at index 1.
        tapText(popup, "Morning Light");
        top = run(top);
        assertEquals("Morning Light", shown(top, R.id.txt_title));

        // the drag of a row's handle moves it (ItemTouchHelper hands the move to the adapter)
        RecyclerView rows = (RecyclerView) popup.findViewById(R.id.items);
        ((ItemTouchHelperAdapter) rows.getAdapter()).onItemMove(1, 0);
        // Moving index 1 to 0 puts the playing Morning Light first and the current index follows
        // it to 0, so next plays Blue River, which is now at index 1.
        assertEquals(Arrays.asList("Morning Light", "Blue River", "Night Drive", "Night Drive"), queue());
        assertEquals(0, PlaybackService.getCurrentIndex());
        tap(top, R.id.btn_next);
        assertEquals("Blue River", shown(top, R.id.txt_title));
    }

    @Test
    public void eachSkinShowsTheTrackAndWorksItsButtons() throws Exception {
        Activity main = run(AppHost.click(startMain(), "Blue River"));
        // Each pass presses next once more and wraps around the three titles: from Blue River to
        // Morning Light, then Night Drive, then Blue River again, and so on.
        String[] next = {"Morning Light", "Night Drive", "Blue River", "Morning Light", "Night Drive"};
        for (int skin = 0; skin < 5; skin++) {
            Activity top = tap(nowPlaying(main, skin), R.id.btn_next);
            assertEquals("skin " + skin, next[skin], shown(top, R.id.txt_title));
            // txt_uri is checked to contain the artist rather than equal it, since a skin may show
            // more text there.
            assertTrue("skin " + skin, shown(top, R.id.txt_uri).contains(PlaybackService.getCurrentTrack().artist));
            tap(top, R.id.btn_more_popup);
            // In every skin, the more button opens the app's quick action popup.
            assertTrue("skin " + skin, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    instanceof QuickActionPopup);
            // Finishing the player must land back on the main screen with the Tracks rows still
            // shown.
            main = tap(top, R.id.btn_finish);
            assertTrue("skin " + skin + " back on " + main, main instanceof MainActivity);
            assertTrue("skin " + skin + ": the Tracks tab's rows", AppHost.find(main.getWindow().getDecorView(), "Night Drive") != null);
        }
    }

    /** The colour of the picture an image view shows. */
    private static int shownColour(View image) {
        // Reads pixel (0, 0) of the shown bitmap. The cast fails if the view shows anything other
        // than a BitmapDrawable.
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) image).getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static int shownIcon(Activity a, int id) {
        // Returns the resource id the shown drawable was created from, as the Robolectric shadow
        // records it, so icons are compared by id.
        return shadowOf(((android.widget.ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theGreenLightSkinShowsThePlayStateAndTheNextTracksCoversInOrder() throws Exception {
        Activity main = run(AppHost.click(startMain(), "Blue River"));
        // The cover is written after playback has started and is read when the skin opens below.
        TestMusic.cover(new File(tmp.getRoot(), "Music/Morning_Light.mp3"), android.graphics.Color.RED); // the next track's

        // Skin 4 shows the covers of the next two queued tracks: Morning Light, which is red, and
        // Night Drive, which has none.
        Activity top = nowPlaying(main, 4);
        assertEquals(android.graphics.Color.RED, shownColour(top.findViewById(R.id.next_track_cover)));
        assertTrue("the track after it has none", shownColour(top.findViewById(R.id.third_track_cover)) != android.graphics.Color.RED);
        // While playing, the button shows the pause icon; after the toggle it shows the play icon.
        assertEquals(R.drawable.ic_pause_white_48dp, shownIcon(top, R.id.button_pause_play));
        tap(top, R.id.btn_toggle);
        assertFalse(playing());
        assertEquals(R.drawable.ic_play_arrow_white_48dp, shownIcon(top, R.id.button_pause_play));
    }

    @Test
    public void aFreeSkinAppliesAndAPaidOneStaysLocked() throws Exception {
        Activity main = run(AppHost.click(startMain(), "Blue River"));
        // nothing in the app opens this screen: it is started by its component
        Activity top = AppHost.launch(new Intent(main, ChooseSkinPlaybackActivity.class));
        RecyclerView grid = (RecyclerView) top.findViewById(R.id.skin_list);
        // The grid's only texts are three prices.
        assertEquals(Arrays.asList("$0.99", "$0.99", "$0.99"), StartApp.texts(grid, new ArrayList<String>()));
        grid.findViewHolderForAdapterPosition(2).itemView.performClick(); // WhiteRed, paid: billing says unpaid
        top = AppHost.follow();
        assertTrue(top instanceof ChooseSkinPlaybackActivity);
        // The skin pref stays at its default of 0 because the paid skin was not applied.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(top).getInt("playback_skin", 0));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick(); // Default2, free
        top = tap(AppHost.follow(), R.id.miniPlaybackView);
        // The now-playing screen hosts the skin as a fragment, and finding Default2 there shows
        // the free pick was saved and used.
        Fragment skin = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue("skin " + skin, skin instanceof PlaybackThemeDefault2);
    }

    @Test
    public void anAudioFileSentByAnotherAppPlays() throws Exception {
        File music = boot();
        // A file Uri for Night_Drive.mp3 opens the player directly, not the main screen.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(music, "Night_Drive.mp3")),
                "audio/mpeg");
        Activity top = run(AppHost.start(view));
        assertTrue("player, got " + top, top instanceof PlaybackThemeActivity);
        assertEquals("Night Drive", shown(top, R.id.txt_title));
        assertTrue(playing());

        // Looks up Blue River's MediaStore row id to build a content Uri, the other form of Uri
        // such an intent can carry.
        Cursor c = AppHost.context().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "title=?", new String[]{"Blue River"}, null);
        c.moveToFirst();
        Uri blue = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
        c.close();
        top = run(AppHost.start(new Intent(Intent.ACTION_VIEW).setDataAndType(blue, "audio/mpeg")));
        assertEquals("Blue River", shown(top, R.id.txt_title));
        // A track opened this way replaces the queue with itself alone.
        assertEquals(Arrays.asList("Blue River"), queue());
    }

    @Test
    public void aDragOnTheArtworkChangesTheMusicVolume() throws Exception {
        Activity top = nowPlaying(run(AppHost.click(startMain(), "Blue River")), 0);
        AudioManager audio = (AudioManager) top.getSystemService(Context.AUDIO_SERVICE);
        // Starts at volume 5 so the drag's change is measured from a known value.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        View artwork = top.findViewById(R.id.fragment_gesture_view); // over the artwork
        // One volume step is the view's height divided by the stream's maximum volume.
        float step = (float) artwork.getHeight() / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Drags upward by 3.5 steps from the centre, and the expected 8 is 5 plus the 3 whole
        // steps.
        drag(artwork, artwork.getWidth() / 2f, artwork.getHeight() / 2f, artwork.getHeight() / 2f - 3.5f * step);
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theEndOfATrackFollowsRepeatAndShuffleAndTheEndOfTheQueueStops() throws Exception {
        Activity main = run(AppHost.click(startMain(), "Morning Light"));
        // Keeps the service's controller so the test can cycle repeat and shuffle directly and
        // read its state.
        MusicPlayer player = service().playbackController;
        finishTrack();
        assertEquals("Night Drive", PlaybackService.getCurrentTrack().title); // repeat off: the next one
        finishTrack();
        // Night Drive was the last track, so with repeat off its end stops playback and releases
        // the player.
        assertEquals(null, PlaybackService.getMediaPlayer()); // off at the end of the queue: stopped
        assertFalse(player.isPlaying());

        player.cycleRepeat(); // 1: repeat the track
        run(AppHost.click(main, "Night Drive"));
        // With repeat-track on, the end of Night Drive replays it.
        finishTrack();
        assertEquals("Night Drive", PlaybackService.getCurrentTrack().title);
        assertTrue(playing());
        player.cycleRepeat(); // 2: repeat the queue
        // With repeat-queue on, the end of the last song wraps to the first, Blue River.
        finishTrack();
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);
        assertTrue(playing());

        player.cycleRepeat(); // back to 0
        player.toggleShuffle();
        run(AppHost.click(main, "Night Drive"));
        // Shuffle is on and repeat is off, yet play goes on after the last track ends.
        finishTrack(); // shuffle at the end of the queue goes on with some track of it
        assertTrue(playing());
    }

    @Test
    public void theFirstTapAfterTheQueueRanOutPlaysTheTappedRow() throws Exception {
        Activity main = run(AppHost.click(startMain(), "Night Drive")); // the last
        finishTrack(); // repeat off: stopped
        AppHost.click(main, "Artists");
        tapText(ArtistFragment.getSingleton().getView(), "Ana Torres");
        // run(main) follows the tap to the artist page, where one tap on the Morning Light row is
        // enough to play it.
        run(AppHost.click(run(main), "Morning Light"));
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        assertTrue(playing());
    }

    @Test
    public void playAfterTheQueueRanOutStartsTheLibraryAndGoesOn() throws Exception {
        Activity main = run(AppHost.click(startMain(), "Night Drive")); // the last
        finishTrack(); // repeat off: stopped
        // Play with nothing queued starts the whole library from its first title, Blue River, and
        // then goes on in order.
        tap(main, R.id.play_pause);
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);
        finishTrack();
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        assertTrue(playing());
    }

    @Test
    public void nextAndPreviousWrapAroundTheQueue() throws Exception {
        Activity top = run(AppHost.click(startMain(), "Night Drive")); // the last
        // From the last track, next wraps to the first.
        top = tap(top, R.id.skip_previous); // the mini player's next
        assertEquals("Blue River", shown(top, R.id.song_name));
        // From the first track, previous wraps back to the last.
        top = tap(nowPlaying(top, 0), R.id.btn_prev);
        assertEquals("Night Drive", shown(top, R.id.txt_title));
    }
}
