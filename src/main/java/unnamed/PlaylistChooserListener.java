/*
 * Receives the playlist picked for a folder and starts a worker thread that adds the folder's
 * tracks to it; the confirmation toast shows straight away, before the tracks are added.
 */
package unnamed;

import android.widget.Toast;

import com.lanletor.media.impl.PlaylistDialogListener;

final class PlaylistChooserListener implements PlaylistDialogListener {

    final FolderAddToPlaylistListener folderListener;

    PlaylistChooserListener(FolderAddToPlaylistListener folderListener) {
        this.folderListener = folderListener;
    }

    @Override
    public final void onChoosePlaylist(long plistID) {
        new AddTracksToPlaylistThread(this, plistID).start();

        Toast.makeText(folderListener.dialog.context, 2131165277, Toast.LENGTH_SHORT).show();
    }

}
