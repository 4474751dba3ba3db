/*
 * Handles the picker's create button. It opens a new playlist dialog for the picker's track and
 * routes its creation result back through the picker's listener.
 */
package unnamed;

import android.view.View;

final class NewPlaylistButtonListener implements View.OnClickListener {
    final PlaylistPickerDialog dialog;

    NewPlaylistButtonListener(PlaylistPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            NewPlaylistDialog newPlaylistDialog = new NewPlaylistDialog(this.dialog.context, this.dialog.track, false);
            newPlaylistDialog.listener = new NewPlaylistCreatedListener(this);
            newPlaylistDialog.show2();
            // The picker is dismissed only after the new dialog shows, so a failure leaves the
            // picker open.
            this.dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
