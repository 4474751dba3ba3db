/*
 * Forwards a click to the fragment's gotoVisualizer. DebouncingOnClickListener drops repeat clicks
 * that arrive in quick succession, and the finder argument is not stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.BasePlaybackFragment$$ViewBinder;

public final class VisualizerClickListener extends DebouncingOnClickListener {
  private BasePlaybackFragment fragment;

  public VisualizerClickListener(BasePlaybackFragment$$ViewBinder finder,
      BasePlaybackFragment target) {
    this.fragment = target;
  }

  @Override
  public final void doClick(View view) {
    fragment.gotoVisualizer();
  }
}
