/*
 * Click handler for the dialog's add option: it appends the dialog's track to the playback queue,
 * shows a short confirmation toast, then closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lanletor.media.R;

final class FavoriteAddListener implements View.OnClickListener {
    private SongActionView dialog;

    FavoriteAddListener(SongActionView dialog) {
        this.dialog = dialog;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        PlaybackService.getQueue().add(this.dialog.track);
        Toast.makeText(this.dialog.context, R.string.add_to_playlist_success, Toast.LENGTH_SHORT).show();
        this.dialog.dismiss();
    }
}
