/*
 * Posted work that asks DriveModeActivity to fit the artwork to the seek bar for the given
 * activity.
 */
package unnamed;

import com.lanletor.media.drivemode.DriveModeActivity;

public final class DriveModeHideRunnable implements Runnable {

    private DriveModeActivity activity;

    public DriveModeHideRunnable(DriveModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DriveModeActivity.fitArtworkToSeekBar(activity);
    }
}
