package com.lanletor.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.design.widget.NavigationView;

import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.core.ScanMediaService;

import java.io.File;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unnamed.PlaybackService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app run as Android runs it for the effects and tools tests (EffectsTest, ToolsTest): the player and scan
 * services made for the screens' binds and handed each start the app sends, the drawer's items, and the process's end between tests.
 */
final class PlayingApp {
    static ServiceController<MediaPlaybackService> service;
    static ServiceController<ScanMediaService> scanner;

    private PlayingApp() {
    }

    /** The main screen after the first start's onboarding, over three minute-long songs (as TestMusic.sample). */
    static Activity start(TemporaryFolder tmp) throws Exception {
        File music = tmp.newFolder("Music");
        TestMusic.write(music, "Morning Light", "Ana Torres", "First Album", "2015", "Pop", 60);
        TestMusic.write(music, "Night Drive", "Ana Torres", "First Album", "2015", "Pop", 70);
        TestMusic.write(music, "Blue River", "The Lanterns", "Second Album", "2018", "Rock", 80);
        return start(music, tmp.newFolder("server"));
    }

    /** The main screen after the first start's onboarding, over the music and server data folders. */
    static Activity start(File music, File server) throws Exception {
        AppHost.boot(music, server);
        service = Robolectric.buildService(MediaPlaybackService.class).create();
        bindable(MediaPlaybackService.class, service.get().onBind(null));
        scanner = Robolectric.buildService(ScanMediaService.class).create();
        bindable(ScanMediaService.class, scanner.get().onBind(null));
        Activity top = AppHost.start(null);
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        return AppHost.follow();
    }

    /** A bind to the service class reaches this binder (Robolectric's plain setting would hand it to every bind). */
    private static void bindable(Class<?> cls, android.os.IBinder binder) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AppHost.context(), cls), new ComponentName(AppHost.context(), cls), binder);
    }

    /** The app started and the track tapped in the Tracks tab, playing. */
    static Activity startPlaying(TemporaryFolder tmp, String title) throws Exception {
        Activity top = start(tmp);
        AppHost.click(top, "Tracks");
        return run(AppHost.click(top, title));
    }

    /**
     * Hands the starts the app sent to MediaPlaybackService and ScanMediaService to those services, lets the player's
     * thread and the scan run.
     */
    static Activity run(Activity top) throws Exception {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // a bind shows here too (Robolectric records it with the starts); it carries no action
            if (started.getAction() != null && started.getComponent() != null
                    && started.getComponent().getClassName().equals(MediaPlaybackService.class.getName())) {
                service.withIntent(started).startCommand(0, 1);
                for (Thread t : Thread.getAllStackTraces().keySet()) {
                    if (t.getClass().getName().equals("unnamed.TrackChangeThread")) {
                        t.join(5000);
                    }
                }
                AppHost.idle();
            } else if (started.getComponent() != null && started.getAction() != null
                    && started.getComponent().getClassName().equals(ScanMediaService.class.getName())) {
                scanner.withIntent(started).startCommand(0, 1);
                AppHost.idle();
            }
        }
        return AppHost.follow();
    }

    /** A tap on the drawer's item; returns the screen it opens. */
    static Activity drawer(Activity main, int id) throws Exception {
        NavigationView nav = main.findViewById(R.id.navigation);
        nav.getMenu().performIdentifierAction(id, 0);
        return AppHost.follow();
    }

    /** The app's process ends between tests: its screens and service are destroyed, its singletons made again. */
    static void end() throws Exception {
        for (int i = AppHost.stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = AppHost.stack.get(i);
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already stopped or destroyed
            }
        }
        AppHost.stack.clear();
        if (service != null) {
            service.destroy();
            service = null;
        }
        if (scanner != null) {
            scanner.destroy();
            scanner = null;
        }
        PlaybackService.clearService();
        unnamed.AppSettings3.instance = null;
        for (Class<?> c : new Class<?>[]{unnamed.SettingsStore.class, unnamed.EqualizerSettings.class,
                unnamed.PresetStore.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
