package unnamed;

import com.lanletor.media.song.TrackInfo;

/**
 * PlaybackActivity notifies these listeners. Its onPause2 calls onStart and its onPlay calls
 * onResume2.
 */
public interface PlaybackCallbacks {
  void onStart();
  void onTrackUpdate(TrackInfo info);
  void onResume2();
  void onStop();
  void onProgress();
  void onPause3();
  void onPrepared();
}
