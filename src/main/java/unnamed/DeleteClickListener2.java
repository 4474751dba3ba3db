/*
 * Handles a tap in the playlist long-press dialog by closing the dialog, then asking the adapter
 * to show its playlist dialog for the bound playlist. PlaylistItemView attaches it to the
 * btnAddToQueue view.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.playlist.PlaylistNativeAdapter;

final class DeleteClickListener2 implements View.OnClickListener {
    private PlaylistItemView itemView;
    private PlaylistListItem$Playlist playlist;

    @Override
    public final void onClick(View view) {
        this.itemView.dismiss();
        PlaylistNativeAdapter.showPlaylistDialog(this.itemView.adapter, this.playlist);
    }

    DeleteClickListener2(PlaylistItemView itemView, PlaylistListItem$Playlist playlist) {
        this.itemView = itemView;
        this.playlist = playlist;
    }
}
