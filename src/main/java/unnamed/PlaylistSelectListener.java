/*
 * On a tap, passes the bound playlist to the adapter's addTrack through the view holder. This is
 * the same call FavoriteClickListener makes, but there is no dialog to close first.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.playlist.PlaylistNativeAdapter;
import com.lanletor.media.playlist.PlaylistNativeAdapter$TypedViewHolder;

public final class PlaylistSelectListener implements View.OnClickListener {
    private PlaylistNativeAdapter$TypedViewHolder holder;
    private PlaylistListItem$Playlist playlist;

    @Override
    public final void onClick(View view) {
        PlaylistNativeAdapter.addTrack(this.holder.adapter, this.playlist);
    }

    public PlaylistSelectListener(PlaylistNativeAdapter$TypedViewHolder typedViewHolder, PlaylistListItem$Playlist playlist) {
        this.holder = typedViewHolder;
        this.playlist = playlist;
    }
}
