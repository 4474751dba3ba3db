package com.lanletor.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.lanletor.media.core.MediaPlaybackService;

import java.io.File;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.PlaybackService;
import unnamed.StorageConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does beyond AppHost for the lyric and online tests: runs the app's MediaPlaybackService (created on
 * the first bind or start, each start delivered), and ends the app's process between tests (its screens and service
 * destroyed, its singletons made again, its folder on the storage gone, as for a new user).
 */
final class ServiceHost {
    /** The app's singletons: class, static field. */
    private static final String[][] SINGLETONS = {{"unnamed.AppSettings3", "instance"},
            {"unnamed.SettingsStore", "instance"}, {"unnamed.PrefsCache", "instance"},
            {"unnamed.FavoriteDatabase", "instance"}, {"unnamed.LyricEverywherePrefs", "instance"},
            {"com.squareup.picasso.Picasso", "singleton"}};
    private ServiceController<MediaPlaybackService> service;
    private int startId;

    MediaPlaybackService service() {
        if (service == null) {
            service = Robolectric.buildService(MediaPlaybackService.class).create();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(AppHost.context(), MediaPlaybackService.class), service.get().onBind(null));
        }
        return service.get();
    }

    /** Minute-long songs on the device (they play on while a test looks around), the server over its data folder, the
     * service ready: the main screen after the first start's onboarding. */
    Activity startMain(File music, File server) throws Exception {
        TestMusic.write(music, "Morning Light", "Ana Torres", "First Album", "2015", "Pop", 60);
        TestMusic.write(music, "Night Drive", "Ana Torres", "First Album", "2015", "Pop", 60);
        TestMusic.write(music, "Blue River", "The Lanterns", "Second Album", "2018", "Rock", 60);
        AppHost.boot(music, server);
        service();
        Activity top = AppHost.start(null);
        top.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        top = AppHost.follow();
        if (!(top instanceof com.lanletor.media.activities.MainActivity)) {
            throw new AssertionError("main screen, got " + top);
        }
        return top;
    }

    /** Delivers the service starts the app asked for, lets the player and background work run; returns the top. */
    Activity run(Activity top) throws Exception {
        for (int round = 0; round < 2; round++) {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                // a bind shows here too (Robolectric records it with the starts); it carries no action
                if (intent.getComponent() != null && intent.getAction() != null
                        && intent.getComponent().getClassName().equals(MediaPlaybackService.class.getName())) {
                    service().onStartCommand(intent, 0, ++startId);
                }
            }
            settle();
        }
        return AppHost.follow();
    }

    /** Lets the player's track change thread finish, then background work post back. */
    static void settle() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().equals("unnamed.TrackChangeThread")) {
                t.join(5000);
            }
        }
        AppHost.idle();
    }

    void endProcess() throws Exception {
        for (int i = AppHost.stack.size() - 1; i >= 0; i--) {
            try {
                AppHost.stack.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already stopped or destroyed
            }
        }
        AppHost.stack.clear();
        if (service != null) {
            service.destroy();
        }
        PlaybackService.clearService();
        for (String[] s : SINGLETONS) {
            Field f = Class.forName(s[0]).getDeclaredField(s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        delete(StorageConfig.instance.root);
        for (Field f : StorageConfig.class.getFields()) {
            if (f.getType() == File.class) {
                ((File) f.get(StorageConfig.instance)).mkdirs(); // as the app's next start makes them
            }
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
