package com.lanletor.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import host.MediaStoreProvider;
import host.WebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app's start under Robolectric: the MediaStore stand-in over a music folder, the files'
 * durations for Robolectric's MediaPlayer, the stand-in server over its data folder, then the launch of the launcher
 * activity (or the component an intent names) the way Android launches it, following the activities each start opens.
 */
public final class AppHost {
    public static MediaStoreProvider mediaStore;
    /** The started activities, oldest first, as Android's back stack holds them. */
    public static final java.util.List<ActivityController<? extends Activity>> stack = new java.util.ArrayList<>();
    /** The permission requests answered, each once, as a device delivers each result once. */
    private static final java.util.List<ShadowActivity.PermissionsRequest> answered = new java.util.ArrayList<>();

    private AppHost() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the MediaStore stand-in, scans musicDir into it and tells the MediaPlayer each file's duration. */
    public static MediaStoreProvider useMusic(File musicDir) {
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        mediaStore.scan(musicDir);
        Cursor c = mediaStore.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "duration"},
                null, null, null);
        while (c.moveToNext()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c.getString(0)),
                    new ShadowMediaPlayer.MediaInfo((int) c.getLong(1), 0));
        }
        c.close();
        return mediaStore;
    }

    /**
     * Starts the stand-in for the servers the app names (host.WebServer) over dataDir, once per JVM; the run's hosts
     * file and trust store (the surefire argLine) point the app's URLs at it.
     */
    public static void startServer(File dataDir) throws Exception {
        WebServer.start(dataDir);
    }

    /** The MediaStore over the music folder and the replacement server over its data folder (see HostApplication). */
    public static void boot(File musicDir, File serverData) throws Exception {
        freshProcess();
        useMusic(musicDir);
        serverData.mkdirs();
        startServer(serverData);
    }

    /**
     * What a new process starts from: Robolectric runs the tests of one class in one class loader, so the app's
     * statics that outlive an activity — the library tabs' singleton fragments, the player facade's service,
     * ButterKnife's click gate — are
     * cleared as a process end would clear them.
     */
    static void freshProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{com.lanletor.media.playlist.PlaylistFragment.class,
                com.lanletor.media.song.TrackFragment.class, com.lanletor.media.album.AlbumFragment.class,
                com.lanletor.media.artist.ArtistFragment.class, com.lanletor.media.genre.GenreFragment.class,
                com.lanletor.media.folder.FolderFragment.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        unnamed.PlaybackService.clearService();
        // ButterKnife's click gate re-opens on the next frame of the old process's main thread
        java.lang.reflect.Field gate = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.set(null, true);
    }

    /** Starts the manifest's launcher activity, or the component the intent names. */
    public static Activity start(Intent intent) throws Exception {
        stack.clear();
        answered.clear();
        Context ctx = context();
        if (intent == null) {
            intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        }
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(ctx.getPackageManager()));
        }
        return launch(intent);
    }

    /** Launches the intent's activity, then the activities it starts in turn (the one on top is returned). */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(controller);
        idle();
        if (stack.size() > 1) {
            stack.get(stack.size() - 2).stop();
        }
        return follow();
    }

    /**
     * What Android does after the activity on top acted: opens the activity it started, or, when it finished,
     * destroys it and brings back the one below. Returns the activity now on top.
     */
    public static Activity follow() throws Exception {
        idle();
        Activity current = stack.get(stack.size() - 1).get();
        ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
        if (asked != null && !answered.contains(asked)) {
            // the user allows what the app asks for
            answered.add(asked);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] results = new int[asked.requestedPermissions.length];
            current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            idle();
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(context().getPackageName())) {
            return launch(next);
        }
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (top.get().isFinishing() && stack.size() > 1) {
            stack.remove(stack.size() - 1);
            top.pause().stop().destroy();
            stack.get(stack.size() - 1).restart().start().resume();
            return follow();
        }
        return top.get();
    }

    /** What a user's tap on the shown view with this text does; returns the activity on top after it. */
    public static Activity click(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return follow();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the app's background work (AsyncTasks, threads) has had time to post back. */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
