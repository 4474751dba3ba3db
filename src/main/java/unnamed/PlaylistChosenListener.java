/*
 * Receives the playlist picked for a whole artist or album. It starts a background thread that
 * adds the tracks there and shows a toast at once.
 */
package unnamed;

import android.widget.Toast;

import com.lanletor.media.impl.PlaylistDialogListener;

final class PlaylistChosenListener implements PlaylistDialogListener {
    final AddToPlaylistListener2 outer;

    PlaylistChosenListener(AddToPlaylistListener2 outer) {
        this.outer = outer;
    }

    @Override
    public final void onChoosePlaylist(long playlistId) {
        (new AddToPlaylistThread(this, playlistId)).start();
        Toast.makeText(this.outer.dialog.context, 2131165277, Toast.LENGTH_SHORT).show();
    }
}
