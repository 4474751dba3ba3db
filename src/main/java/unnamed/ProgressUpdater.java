package unnamed;

import android.media.MediaPlayer;

import com.lanletor.media.core.lock.LockScreenActivity;

public final class ProgressUpdater implements Runnable {

    private LockScreenActivity activity;

    public ProgressUpdater(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final MediaPlayer mediaPlayer = PlaybackService.getMediaPlayer();
        // Stops with no prepared track and does not repost itself while paused, so it must be posted again
        // when playback resumes.
        if (mediaPlayer == null || !PlaybackService.isPrepared()) {
            return;
        }
        final int position = mediaPlayer.getCurrentPosition();

        try {
            activity.tvCurrentTime.setText(AppUtils.formatDuration(position));
            activity.progress.setProgress(position);
            if (mediaPlayer.isPlaying()) {
                // Reposts itself every 50 ms only while the player is still playing.
                LockScreenActivity.getHandler(activity).postDelayed(LockScreenActivity.getProgressRunnable(activity), 50L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
