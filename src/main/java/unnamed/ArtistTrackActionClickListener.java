/*
 * Click handler for a track row's action button that forwards the track at its stored items index
 * to the adapter's listener, if one is set.
 */
package unnamed;

import android.view.View;

final class ArtistTrackActionClickListener implements View.OnClickListener {
    private ArtistTracksAdapter adapter;
    private int position;

    ArtistTrackActionClickListener(ArtistTracksAdapter artistTracksAdapter, int n) {
        this.adapter = artistTracksAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            // The listener is read at click time, so a listener set after binding still gets the
            // event.
            this.adapter.listener.onActionClick(view, this.adapter.items.get(this.position), this.position);
        }
    }
}
