/*
 * Runnable that tells the favorites activity's adapter its data changed so the list redraws, and
 * does nothing while that adapter is still null.
 */
package unnamed;

import com.lanletor.media.online.FavoriteOnlineActivity;

public final class FavoriteRefreshTask implements Runnable {

    /** Favorite online activity. */
    private FavoriteOnlineActivity activity;

    public FavoriteRefreshTask(FavoriteOnlineActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void run() {
        if (FavoriteOnlineActivity.getAdapter(this.activity) != null) {
            FavoriteOnlineActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
    }
}
