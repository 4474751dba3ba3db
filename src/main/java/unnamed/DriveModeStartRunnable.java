/*
 * Posted work that switches the drive-mode screen to its playing state and then asks for a
 * playback UI refresh; exceptions are printed and do not escape.
 */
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
            DriveModeActivity.showPlayingState(activity, true);
            DriveModeActivity.requestPlaybackUiRefresh(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
