/*
 * Robolectric tests that drive the playback service through each of its remote surfaces and check
 * both the player and what each surface shows. Every playing test starts from playFirstSong, which
 * writes three minute-long tracks, boots the app, hands the screens one shared service instance,
 * passes onboarding and starts Blue River from the Tracks list. After each tap, key or broadcast,
 * runServices delivers the app's startService intents to that service and joins the track change
 * thread. It also idles the app's loopers until two rounds pass with no command. The service field
 * is set by playerService and read by runServices and notificationView, so those two need a
 * playFirstSong first. endProcess runs after every test and resets the static state, so the next
 * test meets the app as a fresh process.
 */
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
@org.robolectric.annotation.Config(shadows = LauncherWidgets.class)
public class RemoteControlTest {
    /**
     * JUnit makes a fresh folder per test and deletes it afterwards, so each test's Music and
     * server folders start empty.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Null until playerService runs; the shake test never plays and so never touches it.
     */
    private ServiceController<MediaPlaybackService> service;

    /** The app's process ends between tests: its screens and service are destroyed, its singletons made again. */
    @After
    public void endProcess() throws Exception {
        // Walks from the top screen down, so a screen is torn down before the one that launched
        // it.
        for (int i = AppHost.stack.size() - 1; i >= 0; i--) {
            try {
                // A screen the test already finished can throw on pause or stop; the catch keeps
                // the loop going, so the screens below are still destroyed.
                AppHost.stack.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already stopped or destroyed
            }
        }
        // Emptied so AppHost.follow in the next test sees only that test's screens.
        AppHost.stack.clear();
        PlaybackService.clearService();
        AppSettings3.instance = null;
        // SettingsStore's instance field is not public, so reflection sets it to null and the next
        // access builds a new store.
        java.lang.reflect.Field store = unnamed.SettingsStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // The receiver times multi-clicks from lastClickTime. Zero and a click count of 1 make the
        // next test's first press start a new sequence rather than extend this test's presses.
        java.lang.reflect.Field last = RemoteControlReceiver.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        RemoteControlReceiver.clickCount = 1;
        // ButterKnife's click gate, re-opened by a post the ended test's looper dropped
        java.lang.reflect.Field gate = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
    }

    /** The player service, made as Android makes it for the screens' binds (BIND_AUTO_CREATE) and handed to them. */
    private void playerService() {
        // create() runs onCreate only; the service is made but gets no start command until
        // runServices delivers one.
        service = Robolectric.buildService(MediaPlaybackService.class).create();
        // Every bindService for this component now receives this one binder, so the screens and
        // the test read and drive the same player instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(AppHost.context(), MediaPlaybackService.class), service.get().onBind(null));
    }

    /**
     * What Android does with the app's startService calls: the service gets each command at once (binds, which
     * carry no action, get none); the app's threads and handlers run between, until a second passes with no command.
     */
    private void runServices() throws Exception {
        // The field is private to the player; it is read again every round, because a new thread
        // may be set for each change.
        java.lang.reflect.Field thread = unnamed.MusicPlayer.class.getDeclaredField("playbackThread");
        thread.setAccessible(true);
        // quiet counts rounds in a row that delivered nothing. For example, Next is delivered in
        // round 1 (quiet 0), then rounds 2 and 3 deliver nothing (quiet 1, then 2), and the loop
        // ends.
        for (int quiet = 0; quiet < 2; ) {
            boolean any = false;
            Intent next;
            // Drains every pending start, including starts queued by earlier commands in the same
            // round.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                // Intents with no component, with no action (the binds), or for other services are
                // consumed and dropped here.
                if (next.getComponent() != null && next.getAction() != null
                        && next.getComponent().getClassName().equals(MediaPlaybackService.class.getName())) {
                    service.withIntent(next).startCommand(0, 1);
                    any = true;
                }
            }
            // the player changes track on its own thread (TrackChangeThread): let it finish first
            Thread change = (Thread) thread.get(service.get().playbackController);
            if (change != null) {
                // Waits at most five seconds; a thread still running after that is left, and the
                // loop goes on.
                change.join(5000);
            }
            // Runs what the service and the player posted back, which may queue further starts for
            // the next round.
            AppHost.idle();
            quiet = any ? 0 : quiet + 1;
        }
    }

    /**
     * Returns the screen on top after the track is tapped, with Blue River playing.
     */
    private Activity playFirstSong() throws Exception {
        // long enough that no track ends while a test runs
        File music = tmp.newFolder("Music");
        TestMusic.write(music, "Morning Light", "Ana Torres", "First Album", "2015", "Pop", 60);
        TestMusic.write(music, "Night Drive", "Ana Torres", "First Album", "2015", "Pop", 60);
        TestMusic.write(music, "Blue River", "The Lanterns", "Second Album", "2018", "Rock", 60);
        // Booted before the service is built, so the service starts with this music folder and
        // this server folder.
        AppHost.boot(music, tmp.newFolder("server"));
        // Must come before the first screen starts, or that screen's bind would find no binder.
        playerService();
        Activity top = AppHost.start(null);
        // Passes onboarding with its Done button; follow then returns the screen it opens.
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        top = AppHost.follow();
        AppHost.click(top, "Tracks");
        // Blue River is picked as the first track. Per the later assertions, the queue runs Blue
        // River, Morning Light, Night Drive, then wraps back.
        top = AppHost.click(top, "Blue River");
        // The play command reaches the service only here; before this, nothing plays.
        runServices();
        return top;
    }

    /** The notification's big view as the status bar shows it. */
    private android.view.View notificationView() {
        // Gives the notification last passed to startForeground. This is null, and the next line
        // throws, if the service never went to the foreground.
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        // Inflates the RemoteViews into a throwaway parent so that clicks on its buttons fire
        // their pending intents.
        return n.bigContentView.apply(AppHost.context(), new android.widget.FrameLayout(AppHost.context()));
    }

    private static void tap(android.view.View root, String text) {
        // AppHost.find locates the view by the text it shows.
        android.view.View v = AppHost.find(root, text);
        // Fails with the missing text named, rather than with a NullPointerException.
        assertTrue("no \"" + text + "\"", v != null);
        v.performClick();
    }

    @Test
    public void notificationShowsTheTrackAndItsButtonsDriveThePlayer() throws Exception {
        playFirstSong();
        android.view.View shown = notificationView();
        java.util.List<String> texts = StartApp.texts(shown, new java.util.ArrayList<String>());
        // The big view shows the playing track and its artist.
        assertTrue(texts.toString(), texts.contains("Blue River") && texts.contains("The Lanterns"));

        // Next from Blue River gives Morning Light, the following track in the queue.
        tap(shown, "Next");
        runServices();
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        // Inflated anew because the service posts a rebuilt notification after each change.
        shown = notificationView();
        assertTrue(StartApp.texts(shown, new java.util.ArrayList<String>()).contains("Morning Light"));

        tap(shown, "Previous");
        runServices();
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);

        // The toggle is looked up by id, not by text.
        notificationView().findViewById(R.id.notif_big_toggle).performClick();
        runServices();
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());

        // Close stops the service itself and removes its notification, so the manager holds none.
        tap(notificationView(), "Close");
        runServices();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        NotificationManager nm = (NotificationManager) AppHost.context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void mediaSessionTellsTheSystemTheTrackAndThatItPlays() throws Exception {
        playFirstSong();
        // what the app hands to the system's session service (the lock screen and other controllers read it there)
        final java.util.List<Object> told = new java.util.ArrayList<>();
        // The player's MediaSessionCompat is private; its framework MediaSession is what the
        // system service talks to.
        java.lang.reflect.Field f = unnamed.MusicPlayer.class.getDeclaredField("mediaSession");
        f.setAccessible(true);
        Object session = ((android.support.v4.media.session.MediaSessionCompat) f.get(service.get().playbackController))
                .getMediaSession();
        // Swaps the session's binder for a proxy, so each call the session makes to the system
        // lands in the handler below.
        java.lang.reflect.Field binder = android.media.session.MediaSession.class.getDeclaredField("mBinder");
        binder.setAccessible(true);
        Class<?> iSession = Class.forName("android.media.session.ISession");
        // Installed after playback began, so only the Next tap's updates are recorded.
        binder.set(session, java.lang.reflect.Proxy.newProxyInstance(iSession.getClassLoader(), new Class<?>[]{iSession},
                (proxy, m, args) -> {
                    // Keeps only the first argument of the two calls that carry metadata and
                    // playback state.
                    if (m.getName().equals("setMetadata") || m.getName().equals("setPlaybackState")) {
                        told.add(args[0]);
                    }
                    Class<?> r = m.getReturnType();
                    // A proxy must not return null for a primitive return type, so the handler
                    // returns false, 0 or 0L for those types and null for the rest.
                    return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
                }));

        tap(notificationView(), "Next");
        runServices();
        android.media.MediaMetadata meta = null;
        android.media.session.PlaybackState state = null;
        // Later entries overwrite earlier ones, so the checks read the last metadata and last
        // state sent.
        for (Object o : told) {
            if (o instanceof android.media.MediaMetadata) {
                meta = (android.media.MediaMetadata) o;
            } else if (o instanceof android.media.session.PlaybackState) {
                state = (android.media.session.PlaybackState) o;
            }
        }
        assertTrue("no metadata handed on: " + told, meta != null && state != null);
        assertEquals("Morning Light", meta.getString(android.media.MediaMetadata.METADATA_KEY_TITLE));
        assertEquals("Ana Torres", meta.getString(android.media.MediaMetadata.METADATA_KEY_ARTIST));
        assertEquals("First Album", meta.getString(android.media.MediaMetadata.METADATA_KEY_ALBUM));
        // Skipping to the next track leaves the player playing.
        assertEquals(android.media.session.PlaybackState.STATE_PLAYING, state.getState());
    }

    /** Drawer > Settings, then the section with this header opened. */
    private static Activity openSettings(Activity main, String section) throws Exception {
        // Fires the drawer's Settings item directly, with no need to open the drawer.
        android.support.design.widget.NavigationView nav = main.findViewById(R.id.navigation);
        nav.getMenu().performIdentifierAction(R.id.navmenu_setting, 0);
        Activity settings = AppHost.follow();
        // Opens the section whose header shows this text.
        AppHost.click(settings, section);
        return settings;
    }

    /** Taps the text in the dialog on top. */
    private static void tapInDialog(String text) {
        // Gives the most recently shown dialog, whether or not it still shows.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View v = AppHost.find(d.getWindow().getDecorView(), text);
        assertTrue("dialog shows no \"" + text + "\"", v != null);
        v.performClick();
        // Lets the dialog's dismissal and the click's posted work run.
        AppHost.idle();
    }

    /** What a headset button press (or a media key) sends: the key down, then up. */
    private void press(int keyCode) {
        // Down and up share one time stamp, like a single press.
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            AppHost.context().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                    .putExtra(Intent.EXTRA_KEY_EVENT, new android.view.KeyEvent(t, t, action, keyCode, 0)));
        }
        // Advances the main looper's clock by 100 ms and runs what fell due. Consecutive presses
        // are therefore 100 ms apart, and the click-counting test relies on such presses being
        // counted as one sequence.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void headsetControlSetInSettingsDecidesWhatAClickDoes() throws Exception {
        Activity main = playFirstSong();
        Activity settings = openSettings(main, "Device");
        // The chosen item is checked by its label showing on the Settings screen.
        AppHost.click(settings, "Headset control");
        tapInDialog("Music");
        assertTrue(StartApp.texts(settings.getWindow().getDecorView(), new java.util.ArrayList<String>()).contains("Music"));

        // With Music chosen, one hook press skips to the next track, where in the following test
        // one press toggles.
        press(android.view.KeyEvent.KEYCODE_HEADSETHOOK);
        runServices();
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
    }

    @Test
    public void headsetClicksAreCountedOneTwoThree() throws Exception {
        playFirstSong();
        // A single press toggles, so the playing track pauses.
        press(android.view.KeyEvent.KEYCODE_HEADSETHOOK);
        runServices();
        assertFalse("one click toggles", PlaybackService.getMediaPlayer().isPlaying());

        // Two presses skip forward one track; the next three go back, from Morning Light to Blue
        // River.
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
        // A pause key pauses and a play key plays, not toggles, so each works from the state
        // before it.
        press(android.view.KeyEvent.KEYCODE_MEDIA_PAUSE);
        runServices();
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());
        press(android.view.KeyEvent.KEYCODE_MEDIA_PLAY);
        runServices();
        assertTrue(PlaybackService.getMediaPlayer().isPlaying());

        // ACTION_AUDIO_BECOMING_NOISY is the broadcast Android sends when audio output is
        // unplugged; the player pauses on it.
        AppHost.context().sendBroadcast(new Intent(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        runServices();
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());
    }

    @Test
    public void screenOffShowsTheLockScreenWhoseButtonsDriveThePlayer() throws Exception {
        playFirstSong();
        AppHost.context().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The screen-off broadcast alone must launch the lock screen; follow returns whatever
        // screen opened last.
        Activity lock = AppHost.follow();
        assertTrue("lock screen, got " + lock, lock instanceof com.lanletor.media.core.lock.LockScreenActivity);
        java.util.List<String> texts = StartApp.texts(lock.getWindow().getDecorView(), new java.util.ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Blue River") && texts.contains("The Lanterns"));

        tap(lock.getWindow().getDecorView(), "Next");
        runServices();
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        // The lock screen updates its own views after a skip.
        assertTrue(StartApp.texts(lock.getWindow().getDecorView(), new java.util.ArrayList<String>()).contains("Morning Light"));
        tap(lock.getWindow().getDecorView(), "Previous");
        runServices();
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);
        lock.findViewById(R.id.btn_lock_play_pause).performClick();
        runServices();
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());
        // closed within half a second of a skip, it leaves no update behind to run on its unbound views
        tap(lock.getWindow().getDecorView(), "Next");
        lock.finish();
        // Removed from the stack so that endProcess does not tear it down a second time.
        AppHost.stack.remove(AppHost.stack.size() - 1).pause().stop().destroy();
        runServices();
        // The skip still takes effect although its screen was gone.
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
    }

    @Test
    public void lockScreenTurnedOffInSettingsStaysAwayOnScreenOff() throws Exception {
        Activity settings = openSettings(playFirstSong(), "Appearance");
        // One click turns the lock screen off; the check that follows shows it was on before.
        AppHost.click(settings, "Lock screen");
        AppHost.context().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // No new screen opens, so Settings stays on top.
        assertEquals(settings, AppHost.follow());
    }

    @Test
    public void homeScreenWidgetsShowTheTrackAndTheirButtonsDriveThePlayer() throws Exception {
        playFirstSong();
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(AppHost.context());
        // Each provider pairs with the layout at the same index below; createWidget runs the
        // provider's update at once.
        Class<?>[] providers = {com.lanletor.media.playback.widgets.PlaybackWidget4x1.class,
                com.lanletor.media.playback.widgets.PlaybackWidget4x2.class,
                com.lanletor.media.playback.widgets.PlaybackWidget4x3.class,
                com.lanletor.media.playback.widgets.PlaybackWidget4x4.class};
        int[] layouts = {R.layout.widget_4x1, R.layout.widget_4x2, R.layout.widget_4x3, R.layout.widget_4x4};
        int[] ids = new int[4];
        for (int i = 0; i < 4; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends android.appwidget.AppWidgetProvider> cls =
                    (Class<? extends android.appwidget.AppWidgetProvider>) providers[i];
            ids[i] = shadowOf(manager).createWidget(cls, layouts[i]);
            // Every widget shows the playing track as soon as it is made.
            assertTrue(StartApp.texts(shadowOf(manager).getViewFor(ids[i]), new java.util.ArrayList<String>())
                    .contains("Blue River"));
        }
        // Tapping Next on widget i must give order[i]; the fourth tap wraps from Blue River back
        // to Morning Light.
        String[] order = {"Morning Light", "Night Drive", "Blue River", "Morning Light"};
        for (int i = 0; i < 4; i++) {
            tap(shadowOf(manager).getViewFor(ids[i]), "Next");
            runServices();
            assertEquals(order[i], PlaybackService.getCurrentTrack().title);
            // A tap on one widget updates all four, not only the widget tapped.
            for (int id : ids) {
                assertTrue(StartApp.texts(shadowOf(manager).getViewFor(id), new java.util.ArrayList<String>())
                        .contains(order[i]));
            }
        }
        // The play button of the first widget toggles playback.
        shadowOf(manager).getViewFor(ids[0]).findViewById(R.id.action_play).performClick();
        runServices();
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());
    }

    /** What another app sends to control the player. */
    private void sendControl(String state) throws Exception {
        // The state extra names what the player is to do, such as action_next or get_state.
        AppHost.context().sendBroadcast(new Intent("com.music.actionchanged.MOMO_PLAYER").putExtra("state", state));
        runServices();
    }

    /** The broadcasts the app sent with this action since the last look. */
    private static java.util.List<Intent> sent(String action) {
        java.util.List<Intent> found = new java.util.ArrayList<>();
        // Robolectric keeps every broadcast the app sent, so a list taken later includes the
        // earlier ones.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                found.add(i);
            }
        }
        return found;
    }

    @Test
    public void broadcastsFromOtherAppsDriveThePlayerAndGetItsState() throws Exception {
        playFirstSong();
        sendControl("action_next");
        assertEquals("Morning Light", PlaybackService.getCurrentTrack().title);
        sendControl("action_previous");
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);
        sendControl("action_toggle");
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());

        // Asking for state must bring exactly one answer, giving the paused state and the current
        // track.
        sendControl("get_state");
        java.util.List<Intent> answers = sent("com.music.statechanged.MOMO_PLAYER");
        assertEquals(1, answers.size());
        assertEquals("pause", answers.get(0).getStringExtra("state"));
        assertEquals("Blue River", answers.get(0).getStringExtra("track"));

        // action_close stops the service as the notification's Close does.
        sendControl("action_close");
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void deviceBroadcastTurnedOnInSettingsPublishesThePlayersState() throws Exception {
        Activity main = playFirstSong();
        sendControl("action_toggle");
        // Nothing is published until the setting is turned on.
        assertTrue("off by default", sent("com.android.music.playstatechanged").isEmpty());

        Activity settings = openSettings(main, "Device");
        AppHost.click(settings, "Device broadcast status");
        // This second toggle resumes playback, so the one state broadcast says playing.
        sendControl("action_toggle");
        java.util.List<Intent> states = sent("com.android.music.playstatechanged");
        assertEquals(1, states.size());
        assertTrue(states.get(0).getBooleanExtra("playing", false));
        assertEquals("Blue River", states.get(0).getStringExtra("track"));

        sendControl("action_next");
        java.util.List<Intent> tracks = sent("com.android.music.metachanged");
        // Reads the last track broadcast, since earlier ones may be in the list too.
        assertEquals("Morning Light", tracks.get(tracks.size() - 1).getStringExtra("track"));
    }

    /** The keys a user types on the open time picker. */
    private static void type(android.view.View picker, int... keys) {
        for (int key : keys) {
            // Each key goes to the picker as a down and then an up, as a keyboard would send it.
            picker.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
            picker.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
        }
    }

    @Test
    public void sleepTimerPausesAtTheChosenTimeAndSettingsShowsAndRemovesIt() throws Exception {
        Activity main = playFirstSong();
        shadowOf(main).clickMenuItem(R.id.mnuSleepTime);
        AppHost.idle();
        android.support.v4.app.DialogFragment picker = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("timepicker");
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Two hours ahead, wrapping past midnight, so 23 becomes 1.
        int hour = (now.get(java.util.Calendar.HOUR_OF_DAY) + 2) % 24;
        // 12-hour picker: hh, mm, then A or P
        int h12 = hour % 12 == 0 ? 12 : hour % 12;
        // Two hour digits, such as 0 and 9 for 9, then 00 minutes, then A or P.
        type(picker.getView(), android.view.KeyEvent.KEYCODE_0 + h12 / 10, android.view.KeyEvent.KEYCODE_0 + h12 % 10,
                android.view.KeyEvent.KEYCODE_0, android.view.KeyEvent.KEYCODE_0,
                hour < 12 ? android.view.KeyEvent.KEYCODE_A : android.view.KeyEvent.KEYCODE_P);
        tap(picker.getView(), "Done");
        AppHost.idle();

        android.app.AlarmManager alarms = (android.app.AlarmManager) AppHost.context().getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(java.util.Calendar.MINUTE));
        long left = alarm.getTriggerAtMs() - System.currentTimeMillis();
        // The alarm is set on the hour two hours on. From, say, 10:40 it falls at 12:00, 80
        // minutes away, so the gap lies over one hour and at most two.
        assertTrue("within two hours, " + left, left > 60 * 60 * 1000L && left <= 2 * 60 * 60 * 1000L);

        Activity settings = openSettings(main, "Device");
        String label = ((android.widget.TextView) settings.findViewById(R.id.tv_sleep_timer)).getText().toString();
        // The gap is over one hour, so the label starts with 1 hours.
        assertTrue(label, label.startsWith("Sleep timer: 1 hours "));

        // the alarm goes off
        shadowOf(alarms).fireAlarm(alarm);
        runServices();
        // The alarm pauses the player.
        assertFalse(PlaybackService.getMediaPlayer().isPlaying());

        settings.findViewById(R.id.remove_sleep_timer).performClick();
        // Removing the timer resets the label and cancels the alarm.
        assertEquals("Sleep timer: off", ((android.widget.TextView) settings.findViewById(R.id.tv_sleep_timer)).getText().toString());
        assertEquals(null, shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void shakingAndItsSensitivityChosenInSettingsAreKept() throws Exception {
        // This test plays nothing, so it builds no service and never calls runServices.
        File music = TestMusic.sample(tmp.newFolder("Music"));
        AppHost.boot(music, tmp.newFolder("server"));
        Activity main = AppHost.start(null);
        main.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        main = AppHost.follow();
        Activity settings = openSettings(main, "Device");
        // Turns shaking on; the idle lets the click's posted work run before the sensitivity item
        // is tapped.
        settings.findViewById(R.id.shaking_settings_checkbox).performClick();
        AppHost.idle();
        // The sensitivity item is found by its default label, 8.0.
        AppHost.click(settings, "Sensitivity: 8.0");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.SeekBar) dialog.findViewById(R.id.shake_seek_bar)).setProgress(25);
        tapInDialog("OK");
        assertFalse(dialog.isShowing());

        // shown again when Settings is opened anew
        settings.finish();
        settings = openSettings(AppHost.follow(), "Device");
        assertTrue(((android.widget.CheckBox) settings.findViewById(R.id.shaking_settings_checkbox)).isChecked());
        java.util.List<String> shown = StartApp.texts(settings.getWindow().getDecorView(), new java.util.ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("Sensitivity: 2.5"));
    }
}
