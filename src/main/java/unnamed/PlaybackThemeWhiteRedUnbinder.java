/*
 * Clears the white-red playback fragment's bound views after the base unbinder has handled the
 * shared ones, and removes the click listeners from the back and more buttons. Both button fields
 * must be set before clearFields runs, since they are dereferenced without checks.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;
import com.lanletor.media.playback.fragment.PlaybackThemeWhiteRed;

public final class PlaybackThemeWhiteRedUnbinder<T extends PlaybackThemeWhiteRed> extends BasePlaybackFragmentUnbinder {
    public View backButton;
    public View moreButton;

    @Override
    protected final void clearFields(BasePlaybackFragment basePlaybackFragment) {
        PlaybackThemeWhiteRed playbackThemeWhiteRed = (PlaybackThemeWhiteRed) basePlaybackFragment;
        // The shared base fields are cleared first, then the lyric view, progress, time, control
        // and header fields.
        super.clearFields(playbackThemeWhiteRed);
        playbackThemeWhiteRed.mDragLrcView = null;
        playbackThemeWhiteRed.mSongProgress = null;
        playbackThemeWhiteRed.mCurrentTime = null;
        playbackThemeWhiteRed.mTotalTime = null;
        playbackThemeWhiteRed.shuffleBtn = null;
        playbackThemeWhiteRed.mRepeatBtn = null;
        playbackThemeWhiteRed.pausePlayBtn = null;
        playbackThemeWhiteRed.mLayoutHeader = null;
        this.backButton.setOnClickListener(null);
        playbackThemeWhiteRed.mBtnAddPlaylist = null;
        this.moreButton.setOnClickListener(null);
    }

    public PlaybackThemeWhiteRedUnbinder(T target) {
        super(target);
    }
}
