/*
 * Updates the mini player's SeekBar from the service's MediaPlayer and reposts itself every 100 ms
 * on the view's handler. The loop stops once the service is not prepared, the player is null, or a
 * call throws.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.lanletor.media.playback.MiniPlaybackView;

public final class MiniProgressUpdater implements Runnable {
   private MiniPlaybackView view;

   public MiniProgressUpdater(MiniPlaybackView view) {
      this.view = view;
   }

   @Override
   public void run() {
      if(PlaybackService.isPrepared()) {
         try {
            MediaPlayer player = PlaybackService.getMediaPlayer();
            if(player != null) {
               long position = (long)player.getCurrentPosition();
               SeekBar progressBar = this.view.mSongProgress;
               long duration = player.getDuration();
               Double.valueOf(0.0D);
               long positionSeconds = position / 1000L;
               long durationSeconds = duration / 1000L;
               // The percent comes from whole seconds. For example, 65,400 ms of 200,000 ms gives
               // 65 / 200 * 100 = 32.5, which is truncated to 32.
               progressBar.setProgress(Double.valueOf((double)positionSeconds / (double)durationSeconds * 100.0D).intValue());
               MiniPlaybackView.getHandler(this.view).postDelayed(this, 100L);
            }
         } catch (Exception e) {
         }
      }

   }
}
