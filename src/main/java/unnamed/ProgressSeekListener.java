/*
 * Sends user drags on the player's CircularSeekBar to PlaybackService.seek, passing the ring's
 * progress value unchanged as the seek target.
 */
package unnamed;

import com.lanletor.media.playback.PlaybackActivity;
import com.lanletor.media.widgets.CircularSeekBar;

/**
 * Dragging the player's ring seeks within the track.
 */
public final class ProgressSeekListener implements CircularSeekBar.OnCircularSeekBarChangeListener {
    private PlaybackActivity activity;

    public ProgressSeekListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
        // Changes reported with fromUser false are ignored and never reach the service.
        if (fromUser) {
            PlaybackService.seek(progress);
        }
    }

    /**
     * Seeking happens on every reported change during the drag rather than on release, so these
     * two methods stay empty.
     */
    @Override
    public final void onStartTrackingTouch(CircularSeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(CircularSeekBar seekBar) {
    }
}
