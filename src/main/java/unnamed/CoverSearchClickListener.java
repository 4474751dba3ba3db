/*
 * Opens the cover search screen for the dialog's artist or album, seeded with its title. The
 * result is expected under the request code CoverSearchActivity.requestSearchCover.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanletor.media.song.edittag.CoverSearchActivity;

final class CoverSearchClickListener implements View.OnClickListener {
    private TrackOptionsDialog dialog;

    CoverSearchClickListener(TrackOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The context must be an Activity. If the cast or launch throws, the exception is
        // swallowed and the dialog stays open, since dismiss comes after.
        try {
            ((Activity) this.dialog.context).startActivityForResult((new Intent(this.dialog.context, CoverSearchActivity.class))
                    .putExtra("key_search", this.dialog.title)
                    .putExtra("id", String.valueOf(this.dialog.playlistId))
                    .putExtra("from_edit_tag", false).putExtra("is_artist", this.dialog.isArtist),
                    CoverSearchActivity.requestSearchCover);
            this.dialog.dismiss();
        } catch (Exception e) {
        }

    }
}
