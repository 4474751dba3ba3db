package unnamed;

import android.content.DialogInterface;

import com.lanletor.media.song.edittag.EditTagActivity;

/**
 * Closes the "file does not exist" notice of EditTagActivity.
 */
public final class MissingFileDialogListener implements DialogInterface.OnClickListener {

    public MissingFileDialogListener(EditTagActivity activity) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
