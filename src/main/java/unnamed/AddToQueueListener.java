/*
 * Closes the options dialog, starts a QueueAddThread to queue the artist's or album's tracks, and
 * shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

final class AddToQueueListener implements View.OnClickListener {
    final TrackOptionsDialog dialog;

    AddToQueueListener(TrackOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        (new QueueAddThread(this)).start();
        // The toast appears at once, before the background thread has loaded or queued anything.
        Toast.makeText(this.dialog.context, 2131165272, Toast.LENGTH_SHORT).show();
    }
}
