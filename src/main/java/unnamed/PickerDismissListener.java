/*
 * Cancel button of the playlist picker: closes it without choosing a playlist or telling its
 * listener.
 */
package unnamed;

import android.view.View;

final class PickerDismissListener implements View.OnClickListener {
    private PlaylistPickerDialog dialog;

    PickerDismissListener(PlaylistPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
