/*
 * Opens a TrackOptionsDialog when an album cell is long-pressed, passing the adapter's context,
 * the album's title and id, and false as the last flag.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.album.Album;
import com.lanletor.media.artist.ArtistAlbumAdapter;

public final class AlbumLongClickListener2 implements View.OnLongClickListener {
    private ArtistAlbumAdapter adapter;
    private Album album;

    public AlbumLongClickListener2(ArtistAlbumAdapter artistAlbumAdapter, Album album) {
        this.adapter = artistAlbumAdapter;
        this.album = album;
    }

    @Override
    public final boolean onLongClick(View view) {
        new TrackOptionsDialog(adapter.context, this.album.title, this.album.albumId, false).show2();
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
