package com.lanletor.media;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lanletor.media.core.MediaPlaybackService;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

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

    /** What Android does with the app's startService calls: one MediaPlaybackService gets each command. */
    private void runServices() {
        for (int round = 0; round < 5; round++) {
            AppHost.idle();
            Intent next;
            boolean any = false;
            while ((next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                any = true;
                if (next.getComponent() == null
                        || !next.getComponent().getClassName().equals(MediaPlaybackService.class.getName())) {
                    continue;
                }
                if (next.getAction() == null) {
                    continue; // a bindService: Android calls no onStartCommand for it
                }
                if (service == null) {
                    service = Robolectric.buildService(MediaPlaybackService.class, next).create();
                }
                service.withIntent(next).startCommand(0, 1);
            }
            if (!any && round > 1) {
                break;
            }
        }
        AppHost.idle();
    }

    private Activity playFirstSong() throws Exception {
        File music = TestMusic.sample(tmp.newFolder("Music"));
        AppHost.boot(music, tmp.newFolder("server"));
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
}
