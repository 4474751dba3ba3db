/*
 * Unbinds the second default theme. It first clears the shared fragment fields through the base
 * unbinder, then nulls this theme's own view fields.
 */
package unnamed;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.PlaybackThemeDefault2;

public final class DefaultTheme2Unbinder<T extends PlaybackThemeDefault2> extends BasePlaybackFragmentUnbinder {
  public DefaultTheme2Unbinder(T target) {
    super(target);
  }

  @Override
  protected final void clearFields(BasePlaybackFragment target) {
    // The raw base type passes in a BasePlaybackFragment, so it is cast back before the shared
    // fields are cleared first.
    PlaybackThemeDefault2 track = (PlaybackThemeDefault2) target;
    super.clearFields((T) track);
    track.mCircularSeekBar = null;
    track.mCountDownTime = null;
    track.playbackBackground = null;
    track.playbackContainer = null;
    track.mFloatingButton = null;
    track.shuffleBtn = null;
    track.mRepeatBtn = null;
  }
}
