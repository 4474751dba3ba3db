/*
 * Self-rescheduling runnable: each run reads the position from the service's MediaPlayer, updates
 * the time text and the circular seek bar, and posts itself again on the seek bar while playback
 * continues.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lanletor.media.playback.PlaybackActivity;

/**
 * The player's progress tick: ring and time, every 100 ms while playing.
 */
public final class PlaybackProgressRunnable implements Runnable {
    private PlaybackActivity activity;

    public PlaybackProgressRunnable(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MediaPlayer player = PlaybackService.getMediaPlayer();
        // With no player there is no update and no reschedule.
        if (player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        activity.mTime.setText(AppUtils.formatDuration(position));
        activity.mCircularSeekBar.setProgress(position);
        // Once playback is paused or stopped the loop ends, and the caller must post the runnable
        // again to restart it.
        if (player.isPlaying()) {
            activity.mCircularSeekBar.postDelayed(this, 100);
        }
    }
}
