/*
 * Runnable that opens the online favorites screen through MainActivity.startActivityWithAnimation,
 * passing no extras bundle.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.online.FavoriteOnlineActivity;

public final class OpenFavoriteOnlineRunnable implements Runnable {
    private MainActivity activity;

    public OpenFavoriteOnlineRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.startActivityWithAnimation(activity, FavoriteOnlineActivity.class, null);
    }
}
