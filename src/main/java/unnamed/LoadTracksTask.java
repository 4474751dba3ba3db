/*
 * AsyncTask that reads the library's tracks off the main thread and then, back on the main thread,
 * fills the add-to-playlist adapter or shows the empty state.
 */
package unnamed;

import android.os.AsyncTask;

import com.lanletor.media.playlist.addtrack.AddTrackAdapter;
import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

/**
 * Loads every track of the library into the track picker, all rows unchecked.
 */
public final class LoadTracksTask extends AsyncTask<Void, Void, ArrayList<TrackInfo>> {
    private AddTrackToPlaylistActivity activity;

    public LoadTracksTask(AddTrackToPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final ArrayList<TrackInfo> doInBackground(Void... params) {
        // Runs on a worker thread, so only the load happens here and no views are touched.
        return TrackLoader.loadTracks(this.activity);
    }

    @Override
    protected final void onPostExecute(ArrayList<TrackInfo> tracks) {
        // onPostExecute runs on the main thread; an empty list shows the empty state and leaves
        // the adapter as it was.
        if (tracks.isEmpty()) {
            AddTrackToPlaylistActivity.showEmpty(this.activity);
            return;
        }
        // The flags array is sized before replaceAll so that it matches the new row count; for
        // example, 120 tracks give 120 false entries.
        AddTrackAdapter adapter = AddTrackToPlaylistActivity.getAdapter(this.activity);
        // One checked flag per row, indexed by position.
        adapter.checkedStates = new boolean[tracks.size()];
        adapter.replaceAll(tracks);
        AddTrackToPlaylistActivity.showContent(this.activity);
    }
}
