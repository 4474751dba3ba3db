/*
 * Handles a tap in the playlist long-press dialog. It closes that dialog first, then loads the
 * playlist's tracks in the background so that AddToQueueCallback can append them to the queue. Any
 * exception thrown while starting the load is swallowed.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;

final class AddToQueueClickListener implements View.OnClickListener {
    final PlaylistItemView itemView;
    private PlaylistListItem$Playlist playlist;

    @Override
    public final void onClick(View view) {
        this.itemView.dismiss();
        try {
            PlaylistLoader.loadTracksAsync(this.itemView.context, this.playlist, new AddToQueueCallback(this));
        } catch (Exception e) {
        }
    }

    AddToQueueClickListener(PlaylistItemView itemView, PlaylistListItem$Playlist playlist) {
        this.itemView = itemView;
        this.playlist = playlist;
    }
}
