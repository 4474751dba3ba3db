/*
 * Cancel button of the rename playlist dialog: closes the dialog and leaves the playlist name
 * unchanged.
 */
package unnamed;

import android.view.View;

final class DismissClickListener3 implements View.OnClickListener {
    private RenamePlaylistDialog dialog;

    DismissClickListener3(RenamePlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
