/*
 * Runnable that stores an activity and a track and, when run, hands both to
 * PlaybackService.playTrack; it keeps no other state.
 */
package unnamed;

import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.tool.DuplicateRemovalActivity;

public final class DeleteTrackRunnable implements Runnable {
  public DeleteTrackRunnable(DuplicateRemovalActivity activity, TrackInfo trackInfo) {
    this.activity = activity;
    this.trackInfo = trackInfo;
  }

  @Override
  public final void run() {
    PlaybackService.playTrack(this.activity, this.trackInfo);
  }

  private DuplicateRemovalActivity activity;
  private TrackInfo trackInfo;
}
