/*
 * Connects the drive-mode circular seek bar to playback. Moves made by the user while the player
 * is active seek the playback service to the new progress and ask the activity to refresh its
 * playback UI. The touch start and stop callbacks do nothing.
 */
package unnamed;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.lanletor.media.widgets.CircularSeekBar;
import com.lanletor.media.widgets.CircularSeekBar.OnCircularSeekBarChangeListener;

public final class CircularSeekBarListener implements OnCircularSeekBarChangeListener {
    private DriveModeActivity activity;

    public CircularSeekBarListener(DriveModeActivity driveModeActivity) {
        this.activity = driveModeActivity;
    }

    @Override
    public final void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
        // Any exception from seeking or refreshing is printed and dropped, so it never leaves this
        // callback.
        try {
            // Progress set by code rather than by the user's finger is ignored, so updating the
            // bar during playback does not seek.
            if (fromUser && DriveModeActivity.isPlayerActive()) {
                PlaybackService.seek(progress);
                DriveModeActivity.requestPlaybackUiRefresh(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStartTrackingTouch(CircularSeekBar circularSeekBar) {
    }

    @Override
    public final void onStopTrackingTouch(CircularSeekBar circularSeekBar) {
    }
}
