/*
 * Draws a home screen widget with the current track, artwork and play, repeat and shuffle state
 * from PlaybackService, and connects its buttons to commands for MediaPlaybackService. Each redraw
 * depends on the static widgetEnabled flag, raised by onEnabled, onUpdate and updateEnabledState
 * and lowered by onDisabled. updateWidget is static with the play state as a parameter, so it can
 * run without a provider instance.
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

public class PlaybackWidget4x4 extends AppWidgetProvider {
  /**
   * Static, so it starts out false in each new process until a setter runs.
   */
  private static boolean widgetEnabled;
  /**
   * Indexed by PlaybackService.getRepeat(), so the mode must be 0, 1 or 2.
   */
  private static int[] repeatIcons = new int[]{
      2130837828, 2130837834, 2130837836
  };

  /**
   * Returns one button's click action, a service PendingIntent carrying the PlayerAction command.
   * Callers give each button its own request code from 1 to 5 to keep the PendingIntents apart;
   * with flags 0 a matching existing one is returned unchanged.
   */
  private static PendingIntent createActionIntent(Context context, int requestCode,
      PlayerAction action) {
    final Intent intent = new Intent();
    intent.setAction(action.command);
    intent.putExtra("notification", true);
    intent.putExtra("loadtrack", true);
    intent.setComponent(new ComponentName(context, MediaPlaybackService.class));
    return PendingIntent.getService(context, requestCode, intent, 0);
  }

  public static void updateEnabledState(AppWidgetManager appWidgetManager, ComponentName who) {
    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(who);
    // Enabled only when at least one instance of the component exists; an empty id array disables
    // redraws.
    widgetEnabled = appWidgetIds.length != 0;
  }

  public static void updateWidget(Context context,
      AppWidgetManager appWidgetManager,
      int[] appWidgetIds,
      boolean playState) {
    // While the flag is false nothing is built or pushed and the widget keeps its last state.
    if (widgetEnabled) {
      RemoteViews views = new RemoteViews(context.getPackageName(), 2130903241);
      // Tapping the widget body opens MainActivity, clearing activities above it if it is already
      // in the task.
      views.setOnClickPendingIntent(R.id.action_main, PendingIntent.getActivity(context, 0,
          new Intent(context, MainActivity.class)
              .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 0));

      TrackInfo t = PlaybackService.getCurrentTrack();
      // Without a current track the title, artist and image are not set and show the layout's
      // values.
      if (t != null) {
        views.setTextViewText(R.id.text_track_name, t.title);
        views.setTextViewText(R.id.text_track_artist, t.artist);
        try {
          if (t.isOnline()) {
            // Picasso loads online artwork asynchronously without resizing and applies it to the
            // given widget ids once loaded.
            Picasso.with(context)
                .load(t.artworkUrl)
                .into(views, R.id.action_image, appWidgetIds);
          } else {
            Bitmap loaded = PlaybackService.getAlbumArt();
            // Local tracks fall back to a bundled drawable when the service has no album art.
            if (loaded == null) {
              loaded = BitmapFactory.decodeResource(context.getResources(), 2130837953);
            }
            views.setImageViewBitmap(R.id.action_image, loaded);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      views.setImageViewResource(R.id.action_play, playState ? 2130837777 :
          2130837785);
      // getRepeat outside 0 to 2 throws here and stops the redraw before anything is pushed.
      views.setImageViewResource(R.id.action_repeat, repeatIcons[PlaybackService.getRepeat()]);
      views.setImageViewResource(R.id.action_shuffle, PlaybackService.isShuffle() ?
          2130837854 : 2130837916);

      views.setOnClickPendingIntent(R.id.action_prev, createActionIntent(context, 1, PlayerAction.PREV));
      views.setOnClickPendingIntent(R.id.action_next, createActionIntent(context, 2, PlayerAction.NEXT));
      views.setOnClickPendingIntent(R.id.action_play, createActionIntent(context, 3, PlayerAction.TOGGLE));
      views.setOnClickPendingIntent(R.id.action_shuffle, createActionIntent(context, 4, PlayerAction.SHUFFLE));
      views.setOnClickPendingIntent(R.id.action_repeat, createActionIntent(context, 5, PlayerAction.REPEAT));

      ComponentName comp = new ComponentName(context, PlaybackWidget4x4.class);
      // Updates every instance of this provider by component; appWidgetIds is used only by the
      // Picasso load.
      appWidgetManager.updateAppWidget(comp, views);
    }
  }

  @Override public void onDisabled(Context context) {
    widgetEnabled = false;
  }

  @Override public void onEnabled(Context context) {
    widgetEnabled = true;
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    // Set before the redraw because updateWidget is a no-op while the flag is false, as it is
    // after a fresh process start.
    widgetEnabled = true;
    updateWidget(context, appWidgetManager, appWidgetIds, PlaybackService.isPlaying());
  }
}
