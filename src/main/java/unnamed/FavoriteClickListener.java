/*
 * Handles a tap in the playlist long-press dialog by closing the dialog, then passing the bound
 * playlist to the adapter's addTrack. PlaylistItemView attaches it to the btnFavorite view.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.playlist.PlaylistNativeAdapter;

final class FavoriteClickListener implements View.OnClickListener {
    private PlaylistItemView itemView;
    private PlaylistListItem$Playlist playlist;

    @Override
    public final void onClick(View view) {
        this.itemView.dismiss();
        PlaylistNativeAdapter.addTrack(this.itemView.adapter, this.playlist);
    }

    FavoriteClickListener(PlaylistItemView itemView, PlaylistListItem$Playlist playlist) {
        this.itemView = itemView;
        this.playlist = playlist;
    }
}
