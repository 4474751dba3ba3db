/*
 * Forwards a click to the dark-yellow theme's addTrackToPlaylist. Because it extends
 * DebouncingOnClickListener, repeat clicks that arrive too close together are dropped before
 * doClick runs. The finder argument is not stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.fragment.PlaybackThemeDarkYellow;
import com.lanletor.media.playback.fragment.PlaybackThemeDarkYellow$$ViewBinder;

public final class DarkYellowAddTrackClickListener extends DebouncingOnClickListener {
  private PlaybackThemeDarkYellow theme;

  public DarkYellowAddTrackClickListener(PlaybackThemeDarkYellow$$ViewBinder finder,
      PlaybackThemeDarkYellow target) {
    this.theme = target;
  }

  @Override
  public final void doClick(View view) {
    theme.addTrackToPlaylist();
  }
}
