/*
 * Jumps playback to the track's position in the adapter's items. indexOf finds it, so equals
 * decides the match, and an absent track gives -1.
 */
package unnamed;

import com.lanletor.media.playback.QueueDragViewAdapter;
import com.lanletor.media.song.TrackInfo;

public final class SeekToTrackRunnable implements Runnable {
   private QueueDragViewAdapter adapter;
   private TrackInfo info;

   public SeekToTrackRunnable(QueueDragViewAdapter adapter, TrackInfo info) {
      this.adapter = adapter;
      this.info = info;
   }

   @Override
   public void run() {
      PlaybackService.seekTo(this.adapter.items.indexOf(this.info));
   }
}
