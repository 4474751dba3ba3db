/*
 * Cancel button of the new playlist dialog: when showPicker is false, it first opens a fresh
 * playlist picker for the same track, then closes this dialog.
 */
package unnamed;

import android.view.View;

final class NewPlaylistCancelListener implements View.OnClickListener {
    private NewPlaylistDialog dialog;

    NewPlaylistCancelListener(NewPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!this.dialog.showPicker) {
            (new PlaylistPickerDialog(this.dialog.context, this.dialog.track)).show2();
        }

        this.dialog.dismiss();
    }
}
