/*
 * Opens the add-track screen for a playlist. The playlist goes in the "playlist" extra, and the
 * activity is started through the fragment with request code 1112, so its result is delivered to
 * the fragment's onActivityResult.
 */
package unnamed;

import android.content.Intent;

import com.lanletor.media.impl.AddTrackListener;
import com.lanletor.media.playlist.PlaylistFragment;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity;

public final class PlaylistAddTrackListener implements AddTrackListener {
    private PlaylistFragment fragment;

    @Override
    public final void onAddTrack(PlaylistListItem$Playlist playlist) {
        this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(),
                AddTrackToPlaylistActivity.class).putExtra("playlist", playlist), 1112);
    }

    public PlaylistAddTrackListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
}
