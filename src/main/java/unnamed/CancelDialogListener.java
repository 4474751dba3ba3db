/*
 * Dialog button listener whose only action is dismissing the dialog it was clicked on, whatever
 * button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanletor.media.song.edittag.EditTagActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(EditTagActivity activity) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
