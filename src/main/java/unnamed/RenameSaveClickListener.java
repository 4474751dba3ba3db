/*
 * Handles the rename dialog's save button. An empty name shows a toast, and a successful rename
 * notifies playlist listeners and closes the dialog. A false result shows an error toast and
 * leaves the dialog open.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class RenameSaveClickListener implements View.OnClickListener {
    private RenamePlaylistDialog dialog;

    RenameSaveClickListener(RenamePlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any exception is logged and reported with a toast, and the dialog stays open.
        try {
            if (TextUtils.isEmpty(this.dialog.nameInput.getText().toString())) {
                Toast.makeText(this.dialog.context, this.dialog.context.getString(2131165685), Toast.LENGTH_SHORT).show();
            } else if (PlaylistRepository.renamePlaylist(this.dialog.context.getContentResolver(), this.dialog.nameInput.getText().toString(), this.dialog.playlist.id)) {
                PlaybackService.notifyPlaylistUpdate();
                this.dialog.dismiss();
            } else {
                Toast.makeText(this.dialog.context, this.dialog.context.getString(2131165412), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("RenameSaveClickListener", "Renaming playlist failed", e);
            Toast.makeText(this.dialog.context, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }

    }
}
