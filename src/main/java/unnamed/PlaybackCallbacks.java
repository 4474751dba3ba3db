package unnamed;

import com.lanletor.media.song.TrackInfo;

/**
 * PlaybackActivity notifies these listeners. Its onPause2 calls onPlaybackPaused and its onPlay calls
 * onResume2.
 */
public interface PlaybackCallbacks {
  void onPlaybackPaused();
  void onTrackUpdate(TrackInfo info);
  void onResume2();
  void onPlaybackStopped();
  void onProgress();
  void onPause3();
  void onPrepared();
}
