/*
 * Listener on the player's sliding-up lyric panel: only the collapsed and expanded events do work,
 * each calling a static PlaybackActivity helper with the activity.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playback.PlaybackActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Switches the player's toolbar between queue buttons (panel collapsed) and lyric buttons
 * (panel expanded).
 */
public final class LyricPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    private PlaybackActivity activity;

    public LyricPanelSlideListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public final void onPanelCollapsed(View panel) {
        PlaybackActivity.refreshQueueButtons(activity);
    }

    @Override
    public final void onPanelExpanded(View panel) {
        PlaybackActivity.refreshLyricButtons(activity);
    }

    /**
     * An anchored or hidden panel leaves the toolbar in whatever state the last collapse or expand
     * set.
     */
    @Override
    public final void onPanelAnchored(View panel) {
    }

    @Override
    public final void onPanelHidden(View panel) {
    }
}
