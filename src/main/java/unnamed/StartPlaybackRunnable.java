/*
 * Opens the playback screen from the favorites activity, using the intent built by AppUtils.
 */
package unnamed;

import com.lanletor.media.core.fav.UserActionActivity;

public final class StartPlaybackRunnable implements Runnable {

    private UserActionActivity activity;

    public StartPlaybackRunnable(UserActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(AppUtils.getPlaybackIntent(activity));
    }
}
