/*
 * Handles a tap that adds the dialog's track to one fixed playlist, shows a short toast for
 * success or failure, and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

final class AddToPlaylistListener implements View.OnClickListener {
    private TrackActionDialog menu;
    private long playlistId;

    AddToPlaylistListener(TrackActionDialog menu, long playlistId) {
        this.menu = menu;
        this.playlistId = playlistId;
    }

    @Override
    public final void onClick(View v) {
        try {
            // The track id is a string parsed to a long here; a non-numeric id throws, and the
            // catch then skips both the toast and the dismissal.
            if (PlaylistRepository.addTrack(this.menu.context, this.playlistId, Long.valueOf(this.menu.track.id).longValue())) {
                // The success message is a format string filled with the track title; duration 0
                // is Toast.LENGTH_SHORT.
                Toast.makeText(this.menu.context, this.menu.context.getResources().getString(2131165273, new Object[]{this.menu.track.title}), 0).show();
                this.menu.dismiss();
                return;
            }
            Toast.makeText(this.menu.context, 2131165271, 0).show();
            this.menu.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
