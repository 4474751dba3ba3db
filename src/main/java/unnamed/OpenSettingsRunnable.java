/*
 * Runnable that opens the settings screen through MainActivity.startActivityWithAnimation, with no
 * extras bundle.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.settings.SettingsActivity;

public final class OpenSettingsRunnable implements Runnable {
    private MainActivity activity;

    public OpenSettingsRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.startActivityWithAnimation(activity, SettingsActivity.class, null);
    }
}
