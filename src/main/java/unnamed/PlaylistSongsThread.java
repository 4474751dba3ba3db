/*
 * Saves the given song list to the playlist shown by the detail activity, on a background thread;
 * nothing is reported back when it finishes.
 */
package unnamed;

import com.lanletor.media.playlist.detail.PlaylistDetailActivity;

import java.util.List;

public final class PlaylistSongsThread extends Thread {
    private List songs;
    private PlaylistDetailActivity activity;

    public PlaylistSongsThread(PlaylistDetailActivity activity, List songs) {
        this.activity = activity;
        this.songs = songs;
    }

    @Override
    public final void run() {
        PlaylistRepository.updateTracks(this.activity, PlaylistDetailActivity.getPlaylist(this.activity), this.songs);
    }
}
