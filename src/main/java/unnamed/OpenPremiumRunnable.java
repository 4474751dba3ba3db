/*
 * Runnable that, when run, opens UpdatePremiumActivity from the main activity through its static
 * startActivityWithAnimation helper, passing null as the last argument.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.premium.UpdatePremiumActivity;

public final class OpenPremiumRunnable implements Runnable {
    private MainActivity activity;

    public OpenPremiumRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.startActivityWithAnimation(activity, UpdatePremiumActivity.class, null);
    }
}
