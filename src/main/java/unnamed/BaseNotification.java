/*
 * Builds and posts the ongoing playback notification, leaving the compact and expanded RemoteViews
 * to subclasses. A track change builds a new Notification under ID 1. When the context is a
 * Service, the notification also moves that service to the foreground. A play-state change posts
 * the same object again, and a refresh cancels it and drops the service out of the foreground.
 * Every path uses ID 1, so notify, cancel and startForeground always address the one notification.
 * Subclasses can wire buttons with buildActionIntent, which targets MediaPlaybackService.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.song.TrackInfo;

public abstract class BaseNotification
  implements PlayStateListener
{
  /**
   * Looked up once from the context. onRefresh calls it without a null check, and a failure there
   * is caught and printed.
   */
  private NotificationManager notificationManager;
  /**
   * Null until the first onTrackChanged with a non-null compact view, and null again after
   * onRefresh; onPlayingChanged posts nothing while it is null.
   */
  protected Notification notification = null;
  protected Context context;

  public BaseNotification(Context context)
  {
    this.context = context;
    this.notificationManager = ((NotificationManager)context.getSystemService("notification"));
  }

  public abstract RemoteViews createCompactView();

  public abstract RemoteViews createExpandedView();

  /**
   * The action string becomes the service command, and the boolean extra marks the request as
   * coming from the notification. The requestCode separates PendingIntents whose intents would
   * otherwise match. With flags 0, an existing matching PendingIntent is returned as it is.
   */
  protected final PendingIntent buildActionIntent(int requestCode, PlayerAction action)
  {
    Intent intent = new Intent();
    intent.setAction(action.command);
    intent.putExtra("notification", true);
    intent.setComponent(new ComponentName(this.context, MediaPlaybackService.class));
    return PendingIntent.getService(this.context, requestCode, intent, 0);
  }

  @Override
  public void onPlayingChanged(boolean playing)
  {
    try
    {
      if ((this.notification != null) && (this.notificationManager != null))
        this.notificationManager.notify(1, this.notification);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public final void onRefresh()
  {
    try
    {
      // Cancelling and clearing the field happen before the Service cast. A non-Service context
      // therefore still loses the notification, then throws at the cast, and the exception is
      // printed.
      this.notificationManager.cancel(1);
      this.notification = null;
      ((Service)this.context).stopForeground(true);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onTrackChanged(TrackInfo track, boolean playing)
  {
    try
    {
      // createCompactView is called twice, once for this check and again for setContent, so a
      // subclass builds its compact view twice per track change.
      if (createCompactView() != null)
      {
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, AppUtils.createLaunchIntent(this.context).addFlags(67108864), 134217728);
        this.notification = new NotificationCompat.Builder(this.context).setSmallIcon(2130837858).setContentIntent(contentIntent).setPriority(2).setAutoCancel(false).setOnlyAlertOnce(true).setOngoing(true).setContent(createCompactView()).build();
        // The expanded layout is attached only from API 16 on, where bigContentView exists.
        if ((Build.VERSION.SDK_INT >= 16) && (createExpandedView() != null))
          this.notification.bigContentView = createExpandedView();
        // A Service context goes to the foreground with this notification; any other context just
        // posts it. Any exception in this method is swallowed without a log.
        if ((this.context instanceof Service))
          ((Service)this.context).startForeground(1, this.notification);
        else
          this.notificationManager.notify(1, this.notification);
      }
    }
    catch (Exception e)
    {
    }
  }
}
