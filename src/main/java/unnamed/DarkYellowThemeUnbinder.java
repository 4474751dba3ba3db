/*
 * Unbinds the dark-yellow theme. It first clears the shared fragment fields, then nulls this
 * theme's own view fields and detaches the listeners on the add-track and add-playlist views. Both
 * of those views must be set before unbind.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.PlaybackThemeDarkYellow;

public final class DarkYellowThemeUnbinder<T extends PlaybackThemeDarkYellow> extends BasePlaybackFragmentUnbinder {
  public View addTrackView;

  public View addPlaylistView;

  public DarkYellowThemeUnbinder(T target) {
    super(target);
  }

  @Override
  protected final void clearFields(BasePlaybackFragment target) {
    // The raw base type passes in a BasePlaybackFragment, so it is cast back here. The shared
    // fields are cleared first, in the same order as for the other themes.
    PlaybackThemeDarkYellow track = (PlaybackThemeDarkYellow) target;
    super.clearFields((T) track);
    track.mCircularSeekBar = null;
    track.shuffleBtn = null;
    track.mRepeatBtn = null;
    track.pausePlayBtn = null;
    track.playbackContainer = null;
    track.imageSize = null;
    addTrackView.setOnClickListener(null);
    track.mBtnAddPlaylist = null;
    addPlaylistView.setOnClickListener(null);
  }
}
