/*
 * Forwards debounced clicks on the bound view to BasePlaybackFragment.doRunLyric, so a burst of
 * taps produces a single call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.BasePlaybackFragment$$ViewBinder;

public final class RunLyricClick extends DebouncingOnClickListener {
  private BasePlaybackFragment fragment;

  public RunLyricClick(BasePlaybackFragment$$ViewBinder binder, BasePlaybackFragment target) {
    this.fragment = target;
  }

  @Override
  public final void doClick(View view) {
    // The clicked view is not passed on; only the fragment stored at construction is used.
    fragment.doRunLyric();
  }
}
