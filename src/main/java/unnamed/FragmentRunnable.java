/*
 * When run, calls BasePlaybackFragment.updateArtworkSize for the fragment this runnable was built
 * with.
 */
package unnamed;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;

public final class FragmentRunnable implements Runnable {
  private BasePlaybackFragment fragment;

  public FragmentRunnable(BasePlaybackFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    BasePlaybackFragment.updateArtworkSize(this.fragment);
  }
}
