/*
 * Passes a newly created playlist's id to the listener of the picker that opened the new playlist
 * dialog, if one is set, as if the user had picked it.
 */
package unnamed;

import com.lanletor.media.impl.NewPlaylistDialogListener;

final class NewPlaylistCreatedListener implements NewPlaylistDialogListener {
    private NewPlaylistButtonListener button;

    NewPlaylistCreatedListener(NewPlaylistButtonListener button) {
        this.button = button;
    }

    @Override
    public final void onCreated(int playlistId) {
        if (this.button.dialog.listener != null) {
            this.button.dialog.listener.onChoosePlaylist(playlistId);
        }
    }
}
