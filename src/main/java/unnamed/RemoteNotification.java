/*
 * Builds the custom media notification views for the current track. onTrackChanged creates new
 * collapsed and expanded RemoteViews, fills in title, artist and artwork, and wires the toggle,
 * next, previous and stop buttons to PlayerAction intents. onPlayingChanged later swaps only the
 * play/pause icon in the views kept from that call. createCompactView and createExpandedView
 * return those stored views, so both return null until the first track change.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import com.lanletor.media.song.TrackInfo;
import com.squareup.picasso.Picasso;

public final class RemoteNotification extends BaseNotification {
   private Bitmap albumArt;
   private RemoteViews collapsedViews;
   private RemoteViews expandedViews;
   private TrackInfo track;

   public RemoteNotification(Context context) {
      super(context);
   }

   @Override
   public RemoteViews createCompactView() {
      return this.collapsedViews;
   }

   @Override
   public RemoteViews createExpandedView() {
      return this.expandedViews;
   }

   @Override
   public void onTrackChanged(TrackInfo track, boolean playing) {
      try {
         // The views are rebuilt on every track change, so nothing set for the previous track
         // carries over.
         this.collapsedViews = new RemoteViews(this.context.getPackageName(), 2130903211);
         this.expandedViews = new RemoteViews(this.context.getPackageName(), 2130903214);
         this.track = track;
         super.onTrackChanged(track, playing);
         // The art comes from the service, and a bundled image is decoded when the service has
         // none.
         this.albumArt = PlaybackService.getAlbumArt();
         if(this.albumArt == null) {
            this.albumArt = BitmapFactory.decodeResource(this.context.getResources(), 2130837953);
         }

         this.expandedViews.setTextViewText(2131624567, AppUtils.displayText(this.track.title, this.context));
         this.expandedViews.setTextViewText(2131624568, AppUtils.displayText(this.track.artist, this.context));
         this.collapsedViews.setTextViewText(2131624550, AppUtils.displayText(this.track.title, this.context));
         this.collapsedViews.setTextViewText(2131624551, AppUtils.displayText(this.track.artist, this.context));
         // For online tracks, Picasso loads artworkUrl asynchronously, resized for each view, and
         // pushes the result into the notification posted under id 1. Offline tracks use albumArt,
         // and fall back to the bundled resource only when even the decode gave null.
         if(track.isOnline()) {
            Picasso.with(this.context).load(this.track.artworkUrl).resizeDimen(2131296454, 2131296454).into(this.collapsedViews, 2131624549, 1, this.notification);
            Picasso.with(this.context).load(this.track.artworkUrl).resizeDimen(2131296461, 2131296461).into(this.expandedViews, 2131624560, 1, this.notification);
         } else {
            if(this.albumArt == null) {
               this.collapsedViews.setImageViewResource(2131624549, 2130837953);
            } else {
               this.collapsedViews.setImageViewBitmap(2131624549, this.albumArt);
            }

            if(this.albumArt == null) {
               this.expandedViews.setImageViewResource(2131624560, 2130837953);
            } else {
               this.expandedViews.setImageViewBitmap(2131624560, this.albumArt);
            }
         }

         // Each action passes the same first argument to buildActionIntent in both views: 1 for
         // toggle, 2 for next, 3 for previous and 4 for stop.
         this.collapsedViews.setOnClickPendingIntent(2131624553, this.buildActionIntent(1, PlayerAction.TOGGLE));
         this.collapsedViews.setOnClickPendingIntent(2131624554, this.buildActionIntent(2, PlayerAction.NEXT));
         this.collapsedViews.setOnClickPendingIntent(2131624552, this.buildActionIntent(3, PlayerAction.PREV));
         this.collapsedViews.setOnClickPendingIntent(2131624555, this.buildActionIntent(4, PlayerAction.STOP));
         // The toggle icon is chosen from playing, using the same drawable pair as the expanded
         // branch of onPlayingChanged.
         this.collapsedViews.setImageViewResource(2131624553, playing?2130837777:2130837785);
         this.expandedViews.setOnClickPendingIntent(2131624564, this.buildActionIntent(1, PlayerAction.TOGGLE));
         this.expandedViews.setOnClickPendingIntent(2131624565, this.buildActionIntent(2, PlayerAction.NEXT));
         this.expandedViews.setOnClickPendingIntent(2131624563, this.buildActionIntent(3, PlayerAction.PREV));
         this.expandedViews.setOnClickPendingIntent(2131624566, this.buildActionIntent(4, PlayerAction.STOP));
         this.expandedViews.setImageViewResource(2131624564, playing?2130837777:2130837785);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onPlayingChanged(boolean playing) {
      try {
         // The null checks cover calls that arrive before the first onTrackChanged. The collapsed
         // icon here uses the platform's ic_media_pause and ic_media_play, while the expanded view
         // uses the app's own pair and is updated only from API 16.
         if(this.collapsedViews != null) {
            this.collapsedViews.setImageViewResource(2131624553,
                  playing?android.R.drawable.ic_media_pause:android.R.drawable.ic_media_play);
         }

         if(Build.VERSION.SDK_INT >= 16 && this.expandedViews != null) {
            this.expandedViews.setImageViewResource(2131624564, playing?2130837777:2130837785);
         }

         super.onPlayingChanged(playing);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
