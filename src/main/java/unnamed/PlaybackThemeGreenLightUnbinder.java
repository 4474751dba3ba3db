/*
 * Clears the green-light playback fragment's bound views after the base unbinder has cleared the
 * shared ones, and detaches the click listeners from the back and more buttons. Both button fields
 * are public and are dereferenced directly, so they must be set before clearFields runs.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.PlaybackThemeGreenLight;

public final class PlaybackThemeGreenLightUnbinder<T extends PlaybackThemeGreenLight> extends BasePlaybackFragmentUnbinder {
    public View backButton;
    public View moreButton;

    @Override
    protected final void clearFields(BasePlaybackFragment basePlaybackFragment) {
        PlaybackThemeGreenLight playbackThemeGreenLight = (PlaybackThemeGreenLight) basePlaybackFragment;
        // The base class clears its fields before this class clears the theme-specific ones.
        super.clearFields(playbackThemeGreenLight);
        playbackThemeGreenLight.playbackContainer = null;
        playbackThemeGreenLight.mSongProgress = null;
        playbackThemeGreenLight.mCurrentTime = null;
        playbackThemeGreenLight.mTotalTime = null;
        playbackThemeGreenLight.shuffleBtn = null;
        playbackThemeGreenLight.mRepeatBtn = null;
        playbackThemeGreenLight.pausePlayBtn = null;
        this.backButton.setOnClickListener(null);
        playbackThemeGreenLight.mBtnAddPlaylist = null;
        playbackThemeGreenLight.imageSize = null;
        playbackThemeGreenLight.coverContainer = null;
        playbackThemeGreenLight.layoutActionBar = null;
        playbackThemeGreenLight.backgroundCoverShadow = null;
        playbackThemeGreenLight.trackBackground = null;
        playbackThemeGreenLight.nextTrackCover = null;
        playbackThemeGreenLight.thirdTrackCover = null;
        this.moreButton.setOnClickListener(null);
    }

    public PlaybackThemeGreenLightUnbinder(T target) {
        super(target);
    }
}
