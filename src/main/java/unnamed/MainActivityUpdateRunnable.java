/*
 * Runnable that calls MainActivity.clearBackPressed on the given activity, passing false.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;

public final class MainActivityUpdateRunnable implements Runnable {
    private MainActivity activity;

    public MainActivityUpdateRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.clearBackPressed(activity, false);
    }
}
