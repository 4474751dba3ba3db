/*
 * Starts a drag on a list row by handing its view holder to the activity's ItemTouchHelper.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.lanletor.media.core.fav.UserActionActivity;
import com.lanletor.media.widgets.drv.OnStartDragListener;

public final class DragStartListener implements OnStartDragListener {
    private UserActionActivity activity;

    public DragStartListener(UserActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartDrag(RecyclerView.ViewHolder holder) {
        // The helper is read from the activity on each call, so it must be set before the first
        // drag.
        UserActionActivity.getItemTouchHelper(activity).startDrag(holder);
    }
}
