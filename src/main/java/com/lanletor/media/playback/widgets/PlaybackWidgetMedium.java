/*
 * Keeps a medium home-screen playback widget in step with PlaybackService. updateViews lays out
 * the current track's title, album and art, the repeat and shuffle state, and a play or pause icon
 * chosen by its isPlaying argument, binds every button to a service intent, and sends the layout
 * to all placed instances. A static enabled flag, kept by the widget callbacks and
 * updateEnabledState, turns the redraw into a no-op when no instance is placed.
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

public class PlaybackWidgetMedium extends AppWidgetProvider {

    /**
     * Static so the static updateViews can see it; onEnabled and onUpdate set it, and onDisabled
     * clears it.
     */
    private static boolean widgetEnabled;

    /**
     * Looked up by PlaybackService.getRepeat(), which must be 0, 1 or 2.
     */
    private static int[] replayIcons = { R.drawable.ic_replay, R.drawable.ic_replay_onesong_pressed, R.drawable.ic_replay_pressed };

    /**
     * Targets MediaPlaybackService explicitly with the action's command and both extras set to
     * true; key is the request code, 1 to 5 for the five buttons.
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

    public static void updateEnabledState(AppWidgetManager appWidgetManager, ComponentName provider)
    {
        // Counts the placed instances of provider; a count of zero turns redraws off.
        widgetEnabled = (appWidgetManager.getAppWidgetIds(provider).length != 0);
    }

    public static void updateViews(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean isPlaying)
    {
        if(widgetEnabled)
        {
            // Fresh views on each call, so anything not set below shows its layout default rather
            // than an earlier value.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_medium_layout);
            views.setOnClickPendingIntent(R.id.widget_container, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class).setAction(Intent.ACTION_MAIN).
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 0));

            TrackInfo track = PlaybackService.getCurrentTrack();
            // A null track leaves the text and art at their defaults, but the buttons are still
            // set and sent.
            if(track != null)
            {
                views.setTextViewText(R.id.widget_track_name, track.title);
                views.setTextViewText(R.id.widget_album_name, track.album);

                try {
                    if (track.hasArtworkUrl()) {
                        // Picasso fetches the image off the calling thread and scales it to a
                        // square whose side is the music_widget_normal_min_height dimension, then
                        // applies it to the given widget ids itself, after updateAppWidget below
                        // has run.
                        Picasso.with(context).load(track.artworkUrl)
                                .resizeDimen(R.dimen.music_widget_normal_min_height, R.dimen.music_widget_normal_min_height)
                                .into(views, R.id.widget_album_art, appWidgetIds);
                    } else {
                        Bitmap cover = PlaybackService.getAlbumArt();
                        views.setImageViewBitmap(R.id.widget_album_art, cover == null
                                ? BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder) : cover);
                    }
                }catch (Exception ex)
                {
                    // Art errors are only printed; the rest of the layout is still built and
                    // pushed.
                    ex.printStackTrace();
                }
            }
            views.setImageViewResource(R.id.play_pause_btn, isPlaying ? R.drawable.ic_pause_notify : R.drawable.ic_play_notify);
            views.setImageViewResource(R.id.btn_repeat, replayIcons[PlaybackService.getRepeat()]);
            views.setImageViewResource(R.id.btn_shuffle, PlaybackService.isShuffle() ? R.drawable.ic_shuffle_pressed : R.drawable.ic_shuffle);

            views.setOnClickPendingIntent(R.id.btn_prev, createActionIntent(context, 1, PlayerAction.PREV));
            views.setOnClickPendingIntent(R.id.btn_next, createActionIntent(context, 2, PlayerAction.NEXT));
            views.setOnClickPendingIntent(R.id.play_pause_btn, createActionIntent(context, 3, PlayerAction.TOGGLE));
            views.setOnClickPendingIntent(R.id.btn_shuffle, createActionIntent(context, 4, PlayerAction.SHUFFLE));
            views.setOnClickPendingIntent(R.id.btn_repeat, createActionIntent(context, 5, PlayerAction.REPEAT));

            // Updates every instance of this provider, not only the ids in appWidgetIds.
            appWidgetManager.updateAppWidget(new ComponentName(context, PlaybackWidgetMedium.class), views);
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
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        widgetEnabled = true;
        // The flag is enabled first because updateViews returns at once while it is false; a
        // missing media player counts as not playing.
        updateViews(context, appWidgetManager, appWidgetIds, (PlaybackService.getMediaPlayer() != null && PlaybackService.getMediaPlayer().isPlaying()));
    }
}
