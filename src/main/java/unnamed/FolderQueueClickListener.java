/*
 * Closes the folder dialog and appends the folder's tracks to the playback queue on a worker
 * thread; the toast shows at once, before that thread has finished.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

final class FolderQueueClickListener implements View.OnClickListener {

    final FolderOptionsDialog dialog;

    FolderQueueClickListener(FolderOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();

        new FolderQueueThread(this).start();
        Toast.makeText(dialog.context, 2131165272, Toast.LENGTH_SHORT).show();
    }
}
