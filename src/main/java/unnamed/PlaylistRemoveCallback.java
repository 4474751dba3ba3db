/*
 * Confirmation callback that removes one track from one playlist. On confirm it deletes the
 * track's rows from MediaStore's playlist members table on the external volume, then refreshes
 * playback and closes the dialog. On cancel it only closes the dialog.
 */
package unnamed;

import android.provider.MediaStore;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;

final class PlaylistRemoveCallback implements DialogActionListener {
    private TrackActionDialog menu;
    private PlaylistListItem$Playlist playlist;
    private TrackInfo track;

    PlaylistRemoveCallback(TrackActionDialog menu, PlaylistListItem$Playlist playlist, TrackInfo track) {
        this.menu = menu;
        this.playlist = playlist;
        this.track = track;
    }

    @Override
    public final void onPositive(MessageDialogBuilder dialog) {
        try {
            MediaLibrary library = MediaLibrary.getInstance(this.menu.context);
            long playlistId = this.playlist.id;
            TrackInfo track = this.track;
            // The inner catch lets the refresh and the dismissal still run when the delete fails.
            try {
                String[] selectionArgs = {track.id};
                // Matching on audio_id removes every entry of this track in the playlist, not just
                // one.
                library.resolver.delete(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId), "audio_id=?", selectionArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PlaybackService.notifyRefresh();
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNegative(MessageDialogBuilder dialog) {
        dialog.dismiss();
    }
}
