/*
 * Loads the tracks of the dialog's artist or album off the main thread, choosing the loader by
 * isArtist, and adds them to the playback queue with addAll.
 */
package unnamed;

import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class QueueAddThread extends Thread {
    private AddToQueueListener listener;

    QueueAddThread(AddToQueueListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ArrayList<TrackInfo> tracks;
        if (this.listener.dialog.isArtist) {
            tracks = TrackLoader.loadTracksByArtistId(this.listener.dialog.context, this.listener.dialog.playlistId);
        } else {
            tracks = AlbumLoader.getTracksByAlbumId(this.listener.dialog.context, this.listener.dialog.playlistId);
        }
        // Unlike the playlist add, no update notification is posted afterwards.
        PlaybackService.getQueue().addAll(tracks);
    }
}
