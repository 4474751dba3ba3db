package com.lanletor.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.playback.PlaybackThemeActivity;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.AppSettings3;
import unnamed.PlaybackService;
import unnamed.SettingsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playback (issue 4): the jobs of the player, from the app's start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ServiceController<MediaPlaybackService> service;
    private int startId;

    /** The app's process ends between tests: its screens and service are destroyed, its singletons made again. */
    @After
    public void endProcess() throws Exception {
        for (int i = AppHost.stack.size() - 1; i >= 0; i--) {
            try {
                AppHost.stack.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already stopped or destroyed
            }
        }
        AppHost.stack.clear();
        service.destroy();
        PlaybackService.clearService();
        AppSettings3.instance = null;
        java.lang.reflect.Field store = SettingsStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
    }

    /**
     * What Android does for the app's MediaPlaybackService: the first bind or start creates it (the screens bind with
     * BIND_AUTO_CREATE, so it is made before the launch and handed to their binds), each startService reaches
     * onStartCommand.
     */
    private MediaPlaybackService service() {
        if (service == null) {
            service = Robolectric.buildService(MediaPlaybackService.class).create();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(AppHost.context(), MediaPlaybackService.class), service.get().onBind(null));
        }
        return service.get();
    }

    /** Delivers the service starts the app asked for, lets the player's threads and handler run; returns the top. */
    private Activity run(Activity top) throws Exception {
        for (int round = 0; round < 2; round++) {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                // a bind shows here too (Robolectric records it with the starts); it carries no action
                if (intent.getComponent() != null && intent.getAction() != null
                        && intent.getComponent().getClassName().equals(MediaPlaybackService.class.getName())) {
                    service().onStartCommand(intent, 0, ++startId);
                }
            }
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getClass().getName().equals("unnamed.TrackChangeThread")) {
                    t.join(5000);
                }
            }
            AppHost.idle();
        }
        return AppHost.follow();
    }

    /** The app started over three minute-long songs (Blue River, Morning Light, Night Drive by title), Tracks tab. */
    private Activity startMain() throws Exception {
        service();
        File music = tmp.newFolder("Music");
        TestMusic.write(music, "Morning Light", "Ana Torres", "First Album", "2015", "Pop", 60);
        TestMusic.write(music, "Night Drive", "Ana Torres", "First Album", "2015", "Pop", 70);
        TestMusic.write(music, "Blue River", "The Lanterns", "Second Album", "2018", "Rock", 80);
        AppHost.boot(music, tmp.newFolder("server"));
        Activity top = AppHost.start(null);
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        top = AppHost.follow();
        assertTrue("main screen, got " + top, top instanceof MainActivity);
        return run(AppHost.click(top, "Tracks"));
    }

    private Activity tap(Activity top, int id) throws Exception {
        top.findViewById(id).performClick();
        return run(top);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean playing() {
        MediaPlayer player = PlaybackService.getMediaPlayer();
        return player != null && player.isPlaying();
    }

    @Test
    public void tapOnATrackPlaysItAndTheMiniPlayerShowsIt() throws Exception {
        Activity top = run(AppHost.click(startMain(), "Night Drive"));
        assertEquals("Night Drive", shown(top, R.id.song_name));
        assertEquals("Ana Torres", shown(top, R.id.song_artist));
        assertTrue(playing());
        assertEquals(70, Math.round(PlaybackService.getMediaPlayer().getDuration() / 1000f));

        top = run(AppHost.click(top, "Blue River"));
        assertEquals("Blue River", shown(top, R.id.song_name));
        assertEquals("The Lanterns", shown(top, R.id.song_artist));
        assertEquals(80, Math.round(PlaybackService.getMediaPlayer().getDuration() / 1000f));
        assertTrue(playing());
    }

    @Test
    public void miniPlayerAndNowPlayingScreenPauseResumeNextPrevious() throws Exception {
        Activity top = run(AppHost.click(startMain(), "Blue River"));
        top = tap(top, R.id.play_pause);
        assertFalse(playing());
        top = tap(top, R.id.play_pause);
        assertTrue(playing());
        top = tap(top, R.id.skip_previous); // the mini player's next button
        assertEquals("Morning Light", shown(top, R.id.song_name));

        top = tap(top, R.id.miniPlaybackView); // the bar itself opens the player
        assertTrue("now playing, got " + top, top instanceof PlaybackThemeActivity);
        assertEquals("Morning Light", shown(top, R.id.txt_title));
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
}
