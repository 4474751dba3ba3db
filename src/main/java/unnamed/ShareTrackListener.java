/*
 * Shares the dialog's track file through AppUtils.shareFile, swallowing any failure, and leaves
 * the dialog open.
 */
package unnamed;

import android.view.View;

import java.io.File;

final class ShareTrackListener implements View.OnClickListener {
    private TrackActionDialog menu;

    ShareTrackListener(TrackActionDialog menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        try {
            AppUtils.shareFile(this.menu.context, new File(this.menu.track.path));
        } catch (Exception e) {
        }
    }
}
