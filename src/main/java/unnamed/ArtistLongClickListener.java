/*
 * Opens a TrackOptionsDialog when an artist row is long-pressed, passing the adapter's context,
 * the artist's name and id, and true as the last flag.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.artist.Artist;
import com.lanletor.media.artist.ArtistAdapter;

public final class ArtistLongClickListener implements View.OnLongClickListener {
    private Artist artist;
    private ArtistAdapter adapter;

    public ArtistLongClickListener(ArtistAdapter artistAdapter, Artist artist) {
        this.adapter = artistAdapter;
        this.artist = artist;
    }

    @Override
    public final boolean onLongClick(View view) {
        new TrackOptionsDialog(this.adapter.context, this.artist.name, this.artist.id, true).show2();
        // Returning true consumes the long press.
        return true;
    }
}
