package com.lanletor.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;

import host.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app's start under Robolectric: the MediaStore stand-in over a music folder, the files'
 * durations for Robolectric's MediaPlayer, then the launch of the launcher activity (or the component an intent names)
 * the way Android launches it, following the activities each start opens.
 */
public final class AppHost {
    public static MediaStoreProvider mediaStore;
    /** The started activities, oldest first, as Android's back stack holds them. */
    public static final java.util.List<ActivityController<? extends Activity>> stack = new java.util.ArrayList<>();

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

    /** Starts the manifest's launcher activity, or the component the intent names. */
    public static Activity start(Intent intent) throws Exception {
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
