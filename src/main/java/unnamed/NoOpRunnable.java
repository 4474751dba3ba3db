/*
 * Runnable that does nothing when run, and the activity passed in is ignored.
 */
package unnamed;

import com.lanletor.media.drivemode.DriveModeActivity;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable(DriveModeActivity driveModeActivity) {
    }

    @Override
    public final void run() {
    }
}
