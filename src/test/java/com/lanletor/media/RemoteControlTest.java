package com.lanletor.media;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.core.RemoteControlReceiver;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ServiceController<MediaPlaybackService> service;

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
        PlaybackService.clearService();
        AppSettings3.instance = null;
        java.lang.reflect.Field store = unnamed.SettingsStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        java.lang.reflect.Field last = RemoteControlReceiver.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        RemoteControlReceiver.clickCount = 1;
    }

    /** The player service, made as Android makes it for the screens' binds (BIND_AUTO_CREATE) and handed to them. */
    private void playerService() {
        service = Robolectric.buildService(MediaPlaybackService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(AppHost.context(), MediaPlaybackService.class), service.get().onBind(null));
    }

    /**
     * What Android does with the app's startService calls: the service gets each command at once (binds, which
     * carry no action, get none); the app's threads and handlers run between, until a second passes with no command.
     */
    private void runServices() {
        for (int quiet = 0; quiet < 2; ) {
            boolean any = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent() != null && next.getAction() != null
                        && next.getComponent().getClassName().equals(MediaPlaybackService.class.getName())) {
                    service.withIntent(next).startCommand(0, 1);
                    any = true;
                }
            }
            AppHost.idle();
            quiet = any ? 0 : quiet + 1;
        }
    }

    private Activity playFirstSong() throws Exception {
        // long enough that no track ends while a test runs
        File music = tmp.newFolder("Music");
        TestMusic.write(music, "Morning Light", "Ana Torres", "First Album", "2015", "Pop", 60);
        TestMusic.write(music, "Night Drive", "Ana Torres", "First Album", "2015", "Pop", 60);
        TestMusic.write(music, "Blue River", "The Lanterns", "Second Album", "2018", "Rock", 60);
        AppHost.boot(music, tmp.newFolder("server"));
        playerService();
        Activity top = AppHost.start(null);
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        top = AppHost.follow();
        AppHost.click(top, "Tracks");
        top = AppHost.click(top, "Blue River");
        runServices();
        return top;
    }

    /** The notification's big view as the status bar shows it. */
    private android.view.View notificationView() {
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        return n.bigContentView.apply(AppHost.context(), new android.widget.FrameLayout(AppHost.context()));
    }

    private static void tap(android.view.View root, String text) {
        android.view.View v = AppHost.find(root, text);
        assertTrue("no \"" + text + "\"", v != null);
        v.performClick();
    }

    @Test
    public void notificationShowsTheTrackAndItsButtonsDriveThePlayer() throws Exception {
        playFirstSong();
        android.view.View shown = notificationView();
        java.util.List<String> texts = StartApp.texts(shown, new java.util.ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Blue River") && texts.contains("The Lanterns"));

        tap(shown, "Next");
        runServices();
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        shown = notificationView();
        assertTrue(StartApp.texts(shown, new java.util.ArrayList<String>()).contains("Morning Light"));

        tap(shown, "Previous");
        runServices();
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);

        notificationView().findViewById(R.id.notif_big_toggle).performClick();
        runServices();
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());

        tap(notificationView(), "Close");
        runServices();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        NotificationManager nm = (NotificationManager) AppHost.context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }

    /** Drawer > Settings, then the section with this header opened. */
    private static Activity openSettings(Activity main, String section) throws Exception {
        android.support.design.widget.NavigationView nav = main.findViewById(R.id.navigation);
        nav.getMenu().performIdentifierAction(R.id.navmenu_setting, 0);
        Activity settings = AppHost.follow();
        AppHost.click(settings, section);
        return settings;
    }

    /** Taps the text in the dialog on top. */
    private static void tapInDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View v = AppHost.find(d.getWindow().getDecorView(), text);
        assertTrue("dialog shows no \"" + text + "\"", v != null);
        v.performClick();
        AppHost.idle();
    }

    /** What a headset button press (or a media key) sends: the key down, then up. */
    private void press(int keyCode) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            AppHost.context().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(t, t, action, keyCode, 0)));
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void headsetControlSetInSettingsDecidesWhatAClickDoes() throws Exception {
        Activity main = playFirstSong();
        Activity settings = openSettings(main, "Device");
        AppHost.click(settings, "Headset control");
        tapInDialog("Music");
        assertTrue(StartApp.texts(settings.getWindow().getDecorView(), new java.util.ArrayList<String>()).contains("Music"));

        press(android.view.KeyEvent.KEYCODE_HEADSETHOOK);
        runServices();
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
    }

    @Test
    public void headsetClicksAreCountedOneTwoThree() throws Exception {
        playFirstSong();
        press(android.view.KeyEvent.KEYCODE_HEADSETHOOK);
        runServices();
        assertFalse("one click toggles", PlaybackService.getMediaPlayer().isPlaying());

        press(android.view.KeyEvent.KEYCODE_HEADSETHOOK);
        press(android.view.KeyEvent.KEYCODE_HEADSETHOOK);
        runServices();
        assertEquals("two clicks skip", "Morning Light", PlaybackService.getCurrentTrack().title);

        press(android.view.KeyEvent.KEYCODE_HEADSETHOOK);
        press(android.view.KeyEvent.KEYCODE_HEADSETHOOK);
        press(android.view.KeyEvent.KEYCODE_HEADSETHOOK);
        runServices();
        assertEquals("three clicks go back", "Blue River", PlaybackService.getCurrentTrack().title);
    }

    @Test
    public void mediaKeysDriveThePlayerAndUnpluggingPauses() throws Exception {
        playFirstSong();
        press(android.view.KeyEvent.KEYCODE_MEDIA_NEXT);
        runServices();
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        press(android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        runServices();
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);
        press(android.view.KeyEvent.KEYCODE_MEDIA_PAUSE);
        runServices();
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());
        press(android.view.KeyEvent.KEYCODE_MEDIA_PLAY);
        runServices();
        assertTrue(PlaybackService.getMediaPlayer().isPlaying());

        AppHost.context().sendBroadcast(new Intent(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        runServices();
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());
    }

    @Test
    public void screenOffShowsTheLockScreenWhoseButtonsDriveThePlayer() throws Exception {
        playFirstSong();
        AppHost.context().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Activity lock = AppHost.follow();
        assertTrue("lock screen, got " + lock, lock instanceof com.lanletor.media.core.lock.LockScreenActivity);
        java.util.List<String> texts = StartApp.texts(lock.getWindow().getDecorView(), new java.util.ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Blue River") && texts.contains("The Lanterns"));

        tap(lock.getWindow().getDecorView(), "Next");
        runServices();
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        assertTrue(StartApp.texts(lock.getWindow().getDecorView(), new java.util.ArrayList<String>()).contains("Morning Light"));
        tap(lock.getWindow().getDecorView(), "Previous");
        runServices();
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);
        lock.findViewById(R.id.btn_lock_play_pause).performClick();
        runServices();
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());
    }

    @Test
    public void lockScreenTurnedOffInSettingsStaysAwayOnScreenOff() throws Exception {
        Activity settings = openSettings(playFirstSong(), "Appearance");
        AppHost.click(settings, "Lock screen");
        AppHost.context().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(settings, AppHost.follow());
    }
}
