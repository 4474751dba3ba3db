/*
 * When onStartDrag is called with a row, hands it to the ItemTouchHelper that PlaybackActivity
 * exposes.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.lanletor.media.playback.PlaybackActivity;
import com.lanletor.media.widgets.drv.OnStartDragListener;

public final class QueueDragListener implements OnStartDragListener {
    private PlaybackActivity activity;

    public QueueDragListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // startDrag only takes effect if that helper is attached to the RecyclerView holding this
        // row.
        PlaybackActivity.getItemTouchHelper(activity).startDrag(viewHolder);
    }
}
