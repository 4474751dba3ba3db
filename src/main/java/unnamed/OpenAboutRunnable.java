/*
 * Runnable that opens the about screen through MainActivity.startActivityWithAnimation, with no
 * extras bundle.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.settings.AboutActivity;

public final class OpenAboutRunnable implements Runnable {
    private MainActivity activity;

    public OpenAboutRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.startActivityWithAnimation(activity, AboutActivity.class, null);
    }
}
