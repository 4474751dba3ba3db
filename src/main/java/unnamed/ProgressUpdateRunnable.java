/*
 * Updates the drive-mode elapsed time and circular seek bar, rescheduling itself on the activity's
 * handler every 100 ms while the player plays.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lanletor.media.drivemode.DriveModeActivity;

public final class ProgressUpdateRunnable implements Runnable {

    private DriveModeActivity activity;

    public ProgressUpdateRunnable(DriveModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PlaybackService.isPlaying()) {
            try {
                MediaPlayer player = PlaybackService.getMediaPlayer();
                if (player != null) {
                    // getCurrentPosition gives milliseconds, and the same value drives both the
                    // text and the seek bar.
                    long position = player.getCurrentPosition();
                    activity.mTrackDuration.setText(AppUtils.formatDuration(position));
                    activity.mCircularSeekBar.setProgress((int) position);

                    // Once playback stops the chain ends, so the runnable must be posted again
                    // when playing resumes.
                    if (player.isPlaying()) {
                        DriveModeActivity.getHandler(activity).postDelayed(this, 100);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
