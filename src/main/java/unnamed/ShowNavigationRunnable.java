/*
 * Runnable that calls MainActivity.setNavigationListener with the activity and its navigation
 * view.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;

public final class ShowNavigationRunnable implements Runnable {
    private MainActivity activity;

    public ShowNavigationRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.setNavigationListener(activity, activity.mNavigationView);
    }
}
