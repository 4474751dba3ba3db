/*
 * Click handler for a track row's action button in TrackListAdapter2: it opens a TrackActionDialog
 * for the track captured at bind time, using the owning adapter's activity.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.song.TrackInfo;

final class TrackMenuClickListener implements View.OnClickListener {

    /**
     * Track
     */
    private TrackInfo track;
    private ItemViewHolder holder;

    TrackMenuClickListener(ItemViewHolder holder, TrackInfo track) {
        this.holder = holder;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        new TrackActionDialog(this.holder.adapter.activity, this.track, false).show();
    }
}
