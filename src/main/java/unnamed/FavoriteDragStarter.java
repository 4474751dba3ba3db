/*
 * Forwards a drag request from a list row to the touch helper held by the favorites activity, so
 * that row starts being dragged.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.lanletor.media.online.FavoriteOnlineActivity;
import com.lanletor.media.widgets.drv.OnStartDragListener;

public final class FavoriteDragStarter implements OnStartDragListener {
  private FavoriteOnlineActivity activity;

  public FavoriteDragStarter(FavoriteOnlineActivity activity) {
    super();

    this.activity = activity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    // The helper is fetched on every call through the activity's static accessor, so the activity
    // must have created it before the first drag.
    FavoriteOnlineActivity.getTouchHelper(this.activity).startDrag(viewHolder);
  }
}
