/*
 * Redraws a large home-screen playback widget from PlaybackService state. updateViews builds a
 * fresh layout with the current track, its art, the repeat and shuffle icons and the play flag
 * passed in, binds each button to a service intent, and pushes the layout to every placed
 * instance. A static flag, set by the widget callbacks and by updateEnabledState, skips the redraw
 * while no instance exists.
 */
package com.lanletor.media.playback.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.lanletor.media.R;
import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.song.TrackInfo;
import com.squareup.picasso.Picasso;

import unnamed.PlayerAction;
import unnamed.PlaybackService;

public class PlaybackWidgetLarge extends AppWidgetProvider{

    /**
     * Indexed by PlaybackService.getRepeat(), so that value must stay within 0..2 or the redraw
     * throws ArrayIndexOutOfBoundsException.
     */
    private static int[] replayIcons = { R.drawable.ic_replay, R.drawable.ic_replay_onesong_pressed, R.drawable.ic_replay_pressed };

    /**
     * Static so the static updateViews can read it; onEnabled and onUpdate set it true, onDisabled
     * sets it false, and updateEnabledState recomputes it from the placed instance count.
     */
    private static boolean widgetEnabled;

    /**
     * Builds an explicit intent to MediaPlaybackService carrying the action's command and two true
     * extras; key is the PendingIntent request code, and each button passes its own value from 1
     * to 5.
     */
    private static PendingIntent createActionIntent(Context context, int key, PlayerAction action)
    {
        Intent widgetIntent = new Intent();
        widgetIntent.setAction(action.command);
        widgetIntent.putExtra("notification", true);
        widgetIntent.putExtra("loadtrack", true);
        widgetIntent.setComponent(new ComponentName(context, MediaPlaybackService.class));
        return PendingIntent.getService(context, key, widgetIntent, 0);
    }

    public static void updateEnabledState(AppWidgetManager appWidgetManager, ComponentName widgetProvider)
    {
        // True when at least one instance of the given provider is on a home screen, so removing
        // the last one stops further redraws.
        widgetEnabled = appWidgetManager.getAppWidgetIds(widgetProvider).length != 0;
    }

    /**
     * A true p shows the pause icon and a false p shows the play icon; widgetIds is used only as
     * the Picasso target, because the final update goes to the whole provider.
     */
    public static void updateViews(Context context, AppWidgetManager widgetManager, int[] widgetIds, boolean p)
    {
        if(widgetEnabled)
        {
            RemoteViews widgetViews = new RemoteViews(context.getPackageName(), R.layout.widget_large_layout);

            // Open Main Activity if click on Widget
            widgetViews.setOnClickPendingIntent(R.id.widget_container, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class).setAction(Intent.ACTION_MAIN).
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 0));

            // With no current track, the title, album and art keep their layout defaults, while
            // the buttons below are still set and sent.
            TrackInfo track = PlaybackService.getCurrentTrack();
            if (track != null) {
                widgetViews.setTextViewText(R.id.widget_track_name, track.title);
                widgetViews.setTextViewText(R.id.widget_album_name, track.album);
                try {
                    if (track.hasArtworkUrl()) {
                        // Picasso loads the image off the calling thread and applies it to the
                        // listed widget ids itself when it arrives, after updateAppWidget below
                        // has already run.
                        Picasso.with(context).load(track.artworkUrl)
                                .into(widgetViews, R.id.widget_album_art, widgetIds);
                    } else {
                        // Without an artwork URL the service's bitmap is used, or the placeholder
                        // drawable when that bitmap is null.
                        Bitmap cover = PlaybackService.getAlbumArt();
                        widgetViews.setImageViewBitmap(R.id.widget_album_art, cover == null
                                ? BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder) : cover);
                    }
                } catch (Exception e) {
                    // An art failure is only printed, so the controls are still bound and the
                    // update still goes out.
                    e.printStackTrace();
                }
            }
            widgetViews.setImageViewResource(R.id.play_pause_btn, p ? R.drawable.ic_pause_notify : R.drawable.ic_play_notify);
            widgetViews.setImageViewResource(R.id.btn_repeat, replayIcons[PlaybackService.getRepeat()]);
            widgetViews.setImageViewResource(R.id.btn_shuffle, PlaybackService.isShuffle() ? R.drawable.ic_shuffle_pressed : R.drawable.ic_shuffle);

            widgetViews.setOnClickPendingIntent(R.id.btn_prev, createActionIntent(context, 1, PlayerAction.PREV));
            widgetViews.setOnClickPendingIntent(R.id.btn_next, createActionIntent(context, 2, PlayerAction.NEXT));
            widgetViews.setOnClickPendingIntent(R.id.play_pause_btn, createActionIntent(context, 3, PlayerAction.TOGGLE));
            widgetViews.setOnClickPendingIntent(R.id.btn_shuffle, createActionIntent(context, 4, PlayerAction.SHUFFLE));
            widgetViews.setOnClickPendingIntent(R.id.btn_repeat, createActionIntent(context, 5, PlayerAction.REPEAT));

            widgetManager.updateAppWidget(new ComponentName(context, PlaybackWidgetLarge.class), widgetViews);
        }
    }

    @Override
    public void onDisabled(Context context) {
        widgetEnabled = false;
    }

    @Override
    public void onEnabled(Context context) {
        widgetEnabled = true;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager widgetManager, int[] widgetIds) {
        // The flag is set before redrawing because updateViews does nothing while it is false; the
        // play flag is false when the service has no media player.
        widgetEnabled = true;
        updateViews(context, widgetManager, widgetIds, (PlaybackService.getMediaPlayer() != null && PlaybackService.getMediaPlayer().isPlaying()));
    }
}
