/*
 * Loads every track of the dialog's folder off the main thread and appends them to the playback
 * service queue in the order the loader returns.
 */
package unnamed;

import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class FolderQueueThread extends Thread {

    private FolderQueueClickListener listener;

    FolderQueueThread(FolderQueueClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ArrayList<TrackInfo> allFolderTracks = FolderLoader.getFolderTracks(listener.dialog.context, listener.dialog.folder);
        PlaybackService.getQueue().addAll(allFolderTracks);
    }
}
