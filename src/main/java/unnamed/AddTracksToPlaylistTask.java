/*
 * doInBackground writes the tracks on a worker thread, using the playlist id that the activity
 * supplies. onPostExecute then runs on the main thread, where it may touch the UI and finish the
 * activity. The task holds the activity until it completes.
 */
package unnamed;

import android.os.AsyncTask;

import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity;
import com.lanletor.media.song.TrackInfo;

import java.util.List;

/**
 * Appends the checked tracks to the picker's playlist off the main thread, then tells the playlist
 * listeners and closes the picker.
 */
public final class AddTracksToPlaylistTask extends AsyncTask<Void, Void, Void> {
    private AddTrackToPlaylistActivity activity;
    private List<TrackInfo> tracks;

    public AddTracksToPlaylistTask(AddTrackToPlaylistActivity activity, List<TrackInfo> tracks) {
        this.activity = activity;
        this.tracks = tracks;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        // The playlist id is read on the worker thread, when the task runs, rather than at
        // construction.
        PlaylistRepository.addTracks(this.activity, AddTrackToPlaylistActivity.getPlaylist(this.activity).id, this.tracks);
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        // The steps run in this order: listeners are notified, the success message is shown, and
        // the picker closes last, once the write has finished.
        PlaybackService.notifyPlaylistUpdate();
        AddTrackToPlaylistActivity.showMessage(this.activity, this.activity.getString(R.string.add_to_playlist_success));
        this.activity.finish();
    }
}
