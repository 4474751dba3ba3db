/*
 * Dialog actions for deleting a playlist. The positive button deletes the playlist by id through
 * the adapter context's content resolver and asks playback to refresh; the negative button only
 * closes the dialog.
 */
package unnamed;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.playlist.PlaylistNativeAdapter;

public final class PlaylistDeleteAction implements DialogActionListener {
    private PlaylistNativeAdapter adapter;
    private PlaylistListItem$Playlist playlist;

    @Override
    public final void onPositive(MessageDialogBuilder dialog) {
        try {
            // If the delete throws, the refresh is skipped and the error is only printed. The
            // dialog is dismissed either way.
            PlaylistRepository.deletePlaylist(this.adapter.context.getContentResolver(), this.playlist.id);
            PlaybackService.notifyRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    @Override
    public final void onNegative(MessageDialogBuilder dialog) {
        dialog.dismiss();
    }

    public PlaylistDeleteAction(PlaylistNativeAdapter adapter, PlaylistListItem$Playlist playlist) {
        this.adapter = adapter;
        this.playlist = playlist;
    }
}
