/*
 * Handles the new playlist dialog's create button: it rejects an empty name, then creates the
 * playlist. With no track, it reports the new id to the dialog's listener; with a track, it adds
 * that track to the new playlist. Playlist-update listeners are notified and the dialog closes
 * only on success, while a result of -1 leaves it open with an error toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

final class CreatePlaylistClickListener2 implements View.OnClickListener {
    private NewPlaylistDialog dialog;

    CreatePlaylistClickListener2(NewPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean valid = true;
        String name = this.dialog.nameInput.getText().toString();
        String[] values = new String[]{name};

        // The name must not be empty
        for (int index = 0; index <= 0; index++) {
            if (TextUtils.isEmpty(values[0])) {
                valid = false;
                break;
            }
        }
        if (!valid) {
            Toast.makeText(this.dialog.context, 2131165685, Toast.LENGTH_SHORT).show();
            return;
        }
        // An exception shows an error toast and leaves the dialog open.
        try {
            int playlistId = PlaylistRepository.createPlaylist(this.dialog.context, name);
            if (playlistId == -1) {
                Toast.makeText(this.dialog.context, 2131165412, Toast.LENGTH_SHORT).show();
            } else if (this.dialog.track == null) {
                Toast.makeText(this.dialog.context, 2131165320, Toast.LENGTH_SHORT).show();
                if (this.dialog.listener != null) {
                    this.dialog.listener.onCreated(playlistId);
                }
                PlaybackService.notifyPlaylistUpdate();
                this.dialog.dismiss();
            } else {
                PlaylistRepository.addTrack(this.dialog.context, playlistId, Long.valueOf(this.dialog.track.id).longValue());
                PlaybackService.notifyPlaylistUpdate();
                // The message string is formatted with the track title and the new playlist name.
                Toast.makeText(this.dialog.context, this.dialog.context.getString(2131165275,
                        this.dialog.track.title, name), Toast.LENGTH_SHORT).show();
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            Toast.makeText(this.dialog.context, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
    }
}
