/*
 * Click handler for a dialog button that only dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanletor.media.song.edittag.EditTagActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public ConfirmDialogListener(EditTagActivity activity) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
