package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the "FLAC is not supported" notice of the tag editors (EditSongActivity, EditTagActivity).
 */
public final class FlacDialogListener implements DialogInterface.OnClickListener {

    public FlacDialogListener(Activity activity) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
