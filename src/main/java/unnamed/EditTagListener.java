/*
 * Opens the tag editor for the dialog's track, passed in the "data" extra, and then closes the
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanletor.media.song.edittag.EditTagActivity;

final class EditTagListener implements View.OnClickListener {
    private TrackActionDialog menu;

    EditTagListener(TrackActionDialog menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the launch work even when the menu's context is not an
            // activity.
            this.menu.context.startActivity(new Intent(this.menu.context, EditTagActivity.class).putExtra("data", this.menu.track).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
        }
        // Runs even when the launch failed.
        this.menu.dismiss();
    }
}
