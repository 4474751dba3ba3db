/*
 * Debounced Butter Knife click handler that calls gotoPlayQueue on the playback fragment with the
 * clicked view; the base class drops rapid repeat clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.BasePlaybackFragment$$ViewBinder;

public final class PlayQueueClick extends DebouncingOnClickListener {
  private BasePlaybackFragment fragment;

  public PlayQueueClick(BasePlaybackFragment$$ViewBinder binder, BasePlaybackFragment target) {
    this.fragment = target;
  }

  @Override
  public final void doClick(View view) {
    fragment.gotoPlayQueue(view);
  }
}
