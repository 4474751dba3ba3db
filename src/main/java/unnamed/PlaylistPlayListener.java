/*
 * Starts playback of the bound playlist when its row control is tapped. The adapter's context is
 * reached through the view holder it was created with.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.playlist.PlaylistNativeAdapter$TypedViewHolder;

public final class PlaylistPlayListener implements View.OnClickListener {
    private PlaylistNativeAdapter$TypedViewHolder holder;
    private PlaylistListItem$Playlist playlist;

    @Override
    public final void onClick(View view) {
        PlaybackService.playPlaylist(this.holder.adapter.context, this.playlist);
    }

    public PlaylistPlayListener(PlaylistNativeAdapter$TypedViewHolder typedViewHolder, PlaylistListItem$Playlist playlist) {
        this.holder = typedViewHolder;
        this.playlist = playlist;
    }
}
