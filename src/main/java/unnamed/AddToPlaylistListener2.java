/*
 * Handles the add-to-playlist row of an artist or album options dialog. It closes that dialog and
 * opens a playlist picker with no single track, and the picker's choice goes to a
 * PlaylistChosenListener.
 */
package unnamed;

import android.view.View;

final class AddToPlaylistListener2 implements View.OnClickListener {
    final TrackOptionsDialog dialog;

    AddToPlaylistListener2(TrackOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        PlaylistPickerDialog pickerDialog;
        (pickerDialog = new PlaylistPickerDialog(this.dialog.context, null)).listener = new PlaylistChosenListener(this);
        pickerDialog.show2();
    }
}
