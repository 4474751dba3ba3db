/*
 * Reacts to a favorites load on behalf of the favorites activity: it shows the loading view when
 * the load begins and, when it ends, hands the resulting list to the activity and then to its
 * adapter. Exceptions in either step are printed and swallowed, so a failed UI update does not
 * reach the caller.
 */
package unnamed;

import com.lanletor.media.online.FavoriteOnlineActivity;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public final class FavoriteLoadCallback implements LoadCallback {
  private FavoriteOnlineActivity activity;

  public FavoriteLoadCallback(FavoriteOnlineActivity activity) {
    super();

    this.activity = activity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onLoadStart() {
    try {
      this.activity.mLoadingContentView.showView();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void onLoadFinished(Object data) {
    // The data must be an ArrayList of TrackInfo, and this cast sits outside the try block.
    final ArrayList<TrackInfo> tracks = (ArrayList<TrackInfo>) data;

    try {
      FavoriteOnlineActivity.updateTracks(this.activity, tracks);
      FavoriteOnlineActivity.getAdapter(this.activity).replaceAll(tracks);

    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
