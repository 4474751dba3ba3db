/*
 * Long-press handler for an ArtistAlbumAdapter album row that opens a TrackOptionsDialog for that
 * album's title and id, using the adapter's context.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.album.Album;
import com.lanletor.media.album.ArtistAlbumAdapter;

public final class AlbumLongClickListener implements View.OnLongClickListener {
    private ArtistAlbumAdapter adapter;
    private Album album;

    public AlbumLongClickListener(ArtistAlbumAdapter adapter, Album album) {
        super();

        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public final boolean onLongClick(View view) {
        new TrackOptionsDialog(this.adapter.context, this.album.title,
                this.album.albumId, false).show2();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
