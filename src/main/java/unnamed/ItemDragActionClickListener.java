/*
 * Forwards an action-button click on an ItemDragAdapter row to the adapter's item click listener
 * as onActionClick, with the track and position fixed when the listener was built; with no
 * listener set the click does nothing.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.adapter.ItemDragAdapter;
import com.lanletor.media.song.TrackInfo;

public final class ItemDragActionClickListener implements View.OnClickListener {

    private ItemDragAdapter adapter;
    private int position;
    private TrackInfo track;

    public ItemDragActionClickListener(ItemDragAdapter adapter, TrackInfo track, int position) {
        this.adapter = adapter;
        this.track = track;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (ItemDragAdapter.getItemClickListener(adapter) != null) {
            ItemDragAdapter.getItemClickListener(adapter).onActionClick(view, track, position);
        }
    }
}
