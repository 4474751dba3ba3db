/*
 * Turns load-progress callbacks into changes to the music volume. onLoadStart turns swiping off on
 * the fragment, each onLoadProgress shifts the STREAM_MUSIC volume by delta, and onLoadEnd turns
 * swiping back on.
 */
package unnamed;

import android.media.AudioManager;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;

public final class VolumeControlListener implements LoadProgressListener {
  private BasePlaybackFragment fragment;
  private AudioManager audioManager;

  public VolumeControlListener(BasePlaybackFragment fragment, AudioManager audioManager) {
    this.fragment = fragment;
    this.audioManager = audioManager;
  }

  @Override
  public final void onLoadStart() {
    BasePlaybackFragment.applySwipeEnabled(this.fragment, false);
  }

  @Override
  public final void onLoadProgress(int delta) {
    try {
      // delta is added to the current level, for example 7 plus -2 requests 5. The sum is not
      // clamped here, FLAG_SHOW_UI shows the system volume UI, and any exception is ignored.
      int vol = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
      this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol + delta,
          AudioManager.FLAG_SHOW_UI);
    } catch (Exception e) {
    }
  }

  @Override
  public final void onLoadEnd() {
    BasePlaybackFragment.applySwipeEnabled(this.fragment, true);
  }
}
