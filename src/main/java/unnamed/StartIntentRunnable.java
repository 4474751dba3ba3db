/*
 * Runnable that starts whatever Intent AppUtils.createMenuIntent builds for the main activity.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;

public final class StartIntentRunnable implements Runnable {
    private MainActivity activity;

    public StartIntentRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        activity.startActivity(AppUtils.createMenuIntent(activity));
    }
}
