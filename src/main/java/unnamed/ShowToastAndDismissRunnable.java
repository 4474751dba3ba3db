/*
 * Runnable that shows the unknown-error toast and closes the save dialog if it exists and is
 * showing.
 */
package unnamed;

import android.widget.Toast;

import com.lanletor.media.R;
import com.lanletor.media.song.edittag.EditTagActivity;

public final class ShowToastAndDismissRunnable implements Runnable {
    private EditTagActivity activity;

    public ShowToastAndDismissRunnable(EditTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.activity.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
        // The save dialog may be null, so it is checked before isShowing().
        if (EditTagActivity.getSaveDialog(this.activity) != null && EditTagActivity.getSaveDialog(this.activity).isShowing()) {
            EditTagActivity.getSaveDialog(this.activity).dismiss();
        }
    }
}
