package unnamed;

import android.view.View;

import com.lanletor.media.adapter.DetailAdapter;
import com.lanletor.media.song.TrackInfo;

/**
 * Forwards an action-button click as onActionClick, with track and position fixed at construction.
 */
public final class TrackActionClickListener implements View.OnClickListener {

    private TrackInfo track;
    private int position;
    private DetailAdapter adapter;

    public TrackActionClickListener(DetailAdapter detailAdapter, TrackInfo track, int position) {
        adapter = detailAdapter;
        this.track = track;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when no listener is set.
        if (DetailAdapter.getItemClickListener(adapter) != null) {
            DetailAdapter.getItemClickListener(adapter).onActionClick(view, track, position);
        }
    }
}
