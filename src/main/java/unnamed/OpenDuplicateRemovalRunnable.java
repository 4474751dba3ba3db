/*
 * Runnable that opens the duplicate removal screen through
 * MainActivity.startActivityWithAnimation, passing no extras bundle.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.tool.DuplicateRemovalActivity;

public final class OpenDuplicateRemovalRunnable implements Runnable {
    private MainActivity activity;

    public OpenDuplicateRemovalRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.startActivityWithAnimation(activity,
                DuplicateRemovalActivity.class, null);
    }
}
