/*
 * Handles the playlist action in the track menu, choosing by the menu's isFavorite flag. When it
 * is set, the code asks to remove the track from the playlist that the host activity received in
 * its "data" extra. Otherwise it opens a picker that adds the track to a playlist. The menu is
 * closed first in both cases.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;

final class ManagePlaylistListener implements View.OnClickListener {
    private TrackActionDialog menu;

    ManagePlaylistListener(TrackActionDialog menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        this.menu.dismiss();
        try {
            PlaylistListItem$Playlist playlist;
            TrackActionDialog dialog;
            TrackInfo track;
            if (this.menu.isFavorite) {
                // The context must be an AppCompatActivity here; any other context throws
                // ClassCastException, which the catch below swallows.
                Bundle b = ((AppCompatActivity) this.menu.context).getIntent().getExtras();
                // Without extras the tap does nothing more.
                if (b != null) {
                    playlist = (PlaylistListItem$Playlist) b.getParcelable("data");
                    dialog = this.menu;
                    track = this.menu.track;
                    // The title is formatted with the playlist name; the removal runs in
                    // PlaylistRemoveCallback only when the user confirms.
                    new MessageDialogBuilder(dialog.context).inflateLayout(2130903157).setTitle(dialog.context.getString(2131165557, playlist.name)).setActionListener(new PlaylistRemoveCallback(dialog, playlist, track)).show2();
                    return;
                }
                return;
            }
            new PlaylistPickerDialog(this.menu.context, this.menu.track).show2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
