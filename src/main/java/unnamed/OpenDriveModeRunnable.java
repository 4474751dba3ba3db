/*
 * Runnable that opens the drive mode screen through MainActivity.startActivityWithAnimation,
 * passing no extras bundle.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.drivemode.DriveModeActivity;

public final class OpenDriveModeRunnable implements Runnable {
    private MainActivity activity;

    public OpenDriveModeRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.startActivityWithAnimation(activity,
                DriveModeActivity.class, null);
    }
}
