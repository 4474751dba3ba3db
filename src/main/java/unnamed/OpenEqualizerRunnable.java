/*
 * Runnable that opens the equalizer screen through MainActivity.startActivityWithAnimation,
 * passing no extras bundle at all.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.equalizer.EqualizerActivity;

public final class OpenEqualizerRunnable implements Runnable {
    private MainActivity activity;

    public OpenEqualizerRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.startActivityWithAnimation(activity,
                EqualizerActivity.class, null);
    }
}
