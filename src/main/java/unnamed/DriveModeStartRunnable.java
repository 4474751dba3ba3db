package unnamed;

import com.lanletor.media.drivemode.DriveModeActivity;

public final class DriveModeStartRunnable implements Runnable {

    private DriveModeActivity activity;

    public DriveModeStartRunnable(DriveModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Shows the paused state before refreshing playback; exceptions from either step are
            // only logged.
            DriveModeActivity.showPaused(activity, true);
            DriveModeActivity.refreshPlayback(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
