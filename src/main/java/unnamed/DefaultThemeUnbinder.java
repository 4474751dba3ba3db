/*
 * Unbinds the default theme. It first clears the shared fragment fields through the base unbinder,
 * then nulls this theme's own views, including its visualizer view.
 */
package unnamed;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.PlaybackThemeDefault;

public final class DefaultThemeUnbinder<T extends PlaybackThemeDefault> extends BasePlaybackFragmentUnbinder {
  public DefaultThemeUnbinder(T target) {
    super(target);
  }

  @Override
  protected final void clearFields(BasePlaybackFragment target) {
    // The raw base type passes in a BasePlaybackFragment, so it is cast back to the default theme
    // before the shared fields are cleared first.
    PlaybackThemeDefault track = (PlaybackThemeDefault) target;
    super.clearFields((T) track);
    track.mCircularSeekBar = null;
    track.mCountDownTime = null;
    track.playbackBackground = null;
    track.playbackContainer = null;
    track.mFloatingButton = null;
    track.shuffleBtn = null;
    track.mRepeatBtn = null;
    track.visualizerView = null;
  }
}
