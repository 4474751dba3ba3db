/*
 * Runnable that opens the feedback screen through MainActivity.startActivityWithAnimation, with no
 * extras bundle.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.feedback.FeedbackActivity;

public final class OpenFeedbackRunnable implements Runnable {
    private MainActivity activity;

    public OpenFeedbackRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.startActivityWithAnimation(activity, FeedbackActivity.class, null);
    }
}
