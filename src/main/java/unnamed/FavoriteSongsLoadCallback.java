/*
 * Connects the favorite-songs load to the screen. It shows the loading view at the start and, at
 * the end, passes the loaded tracks to the activity and to the detail adapter. Any failure to show
 * the loading view is discarded without logging.
 */
package unnamed;

import com.lanletor.media.core.fav.UserActionActivity;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public final class FavoriteSongsLoadCallback implements LoadCallback {

    private UserActionActivity activity;

    public FavoriteSongsLoadCallback(UserActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadStart() {
        try {
            activity.mLoadingView.showView();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onLoadFinished(Object object) {
        // The result must be an ArrayList of TrackInfo, or the cast throws.
        ArrayList<TrackInfo> ds = (ArrayList<TrackInfo>) object;
        UserActionActivity.updateTracks(activity, ds);
        // Items are set without notification, and then one full refresh follows.
        UserActionActivity.getDetailAdapter(activity).setItemsSilently(ds);
        UserActionActivity.getDetailAdapter(activity).notifyDataSetChanged();
    }
}
