/*
 * Implements PlaybackControls for the player activity by driving its mTextNoLyric view. onShow and
 * onUpdate make it visible with the no_lrc or check_connection string, onHide hides it, and
 * onReset and onRefresh do nothing.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.R;
import com.lanletor.media.playback.PlaybackActivity;

/**
 * Lyric callbacks of the player: show or hide its no-lyric text.
 */
public final class PlaybackLyricListener implements PlaybackControls {
    private PlaybackActivity activity;

    public PlaybackLyricListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow() {
        // The text is set each time because onUpdate may have left the other message in the view.
        activity.mTextNoLyric.setText(activity.getString(R.string.no_lrc));
        activity.mTextNoLyric.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onHide() {
        activity.mTextNoLyric.setVisibility(View.GONE);
    }

    @Override
    public final void onUpdate() {
        activity.mTextNoLyric.setText(activity.getString(R.string.check_connection));
        activity.mTextNoLyric.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRefresh() {
    }
}
