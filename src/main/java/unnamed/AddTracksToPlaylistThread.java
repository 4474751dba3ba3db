/*
 * Runs on a worker thread to load every track of the folder picked in the options dialog and add
 * them to the playlist whose id was chosen, then posts a playback refresh to the main-thread
 * handler.
 */
package unnamed;

import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class AddTracksToPlaylistThread extends Thread {

    private PlaylistChooserListener listener;

    private long queueRequest;

    AddTracksToPlaylistThread(PlaylistChooserListener listener, long queueRequest) {
        this.listener = listener;
        this.queueRequest = queueRequest;
    }

    @Override
    public void run() {
        // Any failure in loading or adding is swallowed, and in that case no refresh is posted.
        try {
            ArrayList<TrackInfo> allFolderTracks = FolderLoader.getFolderTracks(listener.folderListener.dialog.context, listener.folderListener.dialog.folder);
            PlaylistRepository.addTracks(listener.folderListener.dialog.context, queueRequest, allFolderTracks);
            // Listeners are notified only after the tracks have been added, on the main thread.
            UiHandlerHolder.handler.post(new Runnable() {
                @Override
                public void run() {
                    PlaybackService.notifyRefresh();
                }
            });
        } catch (Exception ignored) {
        }
    }
}
