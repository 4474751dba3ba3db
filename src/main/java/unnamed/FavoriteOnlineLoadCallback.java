/*
 * Connects the online-favorites load to the screen. It shows the loading view when loading starts.
 * When loading ends, it passes the loaded track list to the activity and to the drag adapter.
 */
package unnamed;

import com.lanletor.media.core.fav.UserActionActivity;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public final class FavoriteOnlineLoadCallback implements LoadCallback {

    private UserActionActivity activity;

    public FavoriteOnlineLoadCallback(UserActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadStart() {
        try {
            activity.mLoadingView.showView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onLoadFinished(Object object) {
        // The result must be an ArrayList of TrackInfo, or the cast throws ClassCastException.
        ArrayList<TrackInfo> ds = (ArrayList<TrackInfo>) object;
        UserActionActivity.updateTracks(activity, ds);
        // The items are replaced without notification, and then one full refresh redraws the list.
        UserActionActivity.getDragAdapter(activity).setItemsSilently(ds);
        UserActionActivity.getDragAdapter(activity).notifyDataSetChanged();
    }

}
