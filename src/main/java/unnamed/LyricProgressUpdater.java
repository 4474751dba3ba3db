/*
 * Runs one progress tick for the playback screen. Each run reads the player's position and passes
 * it to the fragment's onVolumeChanged and, for a local track, to the lyric list. While playback
 * continues, it then reposts the fragment's update runnable on the fragment's handler after 50 ms.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;

public final class LyricProgressUpdater implements Runnable {
  private BasePlaybackFragment fragment;

  public LyricProgressUpdater(BasePlaybackFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    final MediaPlayer player = PlaybackService.getMediaPlayer();
    // With no prepared track the loop stops here.
    if (player != null && PlaybackService.isPrepared()) {
      int pos = player.getCurrentPosition();
      try {
        this.fragment.onVolumeChanged(pos);

        // Online tracks, or a missing lyric list, skip the lyric progress update.
        if (PlaybackService.getCurrentTrack() != null &&
            !PlaybackService.getCurrentTrack().isOnline() && this.fragment.mLyricListView != null) {
          this.fragment.mLyricListView.updateProgress(pos);
        }
        // The tick is rescheduled only while playing, so pausing stops the loop until it is posted
        // again.
        if (player.isPlaying()) {
          this.fragment.handler.postDelayed(BasePlaybackFragment.getUpdateRunnable(this.fragment), 50);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
