/*
 * Runs off the main thread. It loads the tracks of the artist or album held by the track options
 * dialog and adds them to the playlist the user picked.
 */
package unnamed;

import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class AddToPlaylistThread extends Thread {
    private PlaylistChosenListener listener;
    private long playlistId;

    AddToPlaylistThread(PlaylistChosenListener listener, long playlistId) {
        this.listener = listener;
        this.playlistId = playlistId;
    }

    @Override
    public final void run() {
        ArrayList<TrackInfo> tracks;
        // The dialog's playlistId field carries the artist or album id, as isArtist selects; this
        // thread's own playlistId is the destination playlist.
        if (this.listener.outer.dialog.isArtist) {
            tracks = TrackLoader.loadTracksByArtistId(this.listener.outer.dialog.context, this.listener.outer.dialog.playlistId);
        } else {
            tracks = AlbumLoader.getTracksByAlbumId(this.listener.outer.dialog.context, this.listener.outer.dialog.playlistId);
        }
        // Every loaded track goes to the playlist in a single call; the listeners hear of it on the
        // main thread.
        PlaylistRepository.addTracks(this.listener.outer.dialog.context, this.playlistId, tracks);
        UiHandlerHolder.handler.post(new Runnable() {
            @Override
            public void run() {
                PlaybackService.notifyPlaylistUpdate();
            }
        });
    }
}
