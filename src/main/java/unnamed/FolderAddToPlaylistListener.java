/*
 * Handles the folder dialog's add-to-playlist choice by closing the dialog and opening a playlist
 * picker whose choice goes to PlaylistChooserListener; that listener reaches the folder through
 * the dialog field here.
 */
package unnamed;

import android.view.View;

final class FolderAddToPlaylistListener implements View.OnClickListener {

    final FolderOptionsDialog dialog;

    FolderAddToPlaylistListener(FolderOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        PlaylistPickerDialog playlistPickerDialog = new PlaylistPickerDialog(dialog.context, null);
        playlistPickerDialog.listener = new PlaylistChooserListener(this);
        playlistPickerDialog.showPopup();
    }

}
