/*
 * Click handler for a whole track row that passes the track at its stored items index to the
 * adapter listener's onItemClick.
 */
package unnamed;

import android.view.View;

final class ArtistTrackItemClickListener implements View.OnClickListener {
    private ArtistTracksAdapter adapter;
    private int position;

    ArtistTrackItemClickListener(ArtistTracksAdapter artistTracksAdapter, int n) {
        this.adapter = artistTracksAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            // position is an index into items (adapter position minus one), fixed when the row was
            // bound.
            this.adapter.listener.onItemClick(view, this.adapter.items.get(this.position), this.position);
        }
    }
}
