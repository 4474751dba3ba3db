/*
 * Forwards a click on a DetailAdapter track row to the adapter's item click listener as
 * onItemClick with the track and position captured at construction; the listener is read at click
 * time, and with none set the click is ignored.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.adapter.DetailAdapter;
import com.lanletor.media.song.TrackInfo;

public final class TrackItemClickListener implements
        View.OnClickListener {

    private TrackInfo track;
    private int position;
    private DetailAdapter adapter;

    public TrackItemClickListener(DetailAdapter detailAdapter, TrackInfo track, int position) {
        adapter = detailAdapter;
        this.track = track;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (DetailAdapter.getItemClickListener(adapter) != null) {
            DetailAdapter.getItemClickListener(adapter).onItemClick(view, track, position);
        }
    }
}
