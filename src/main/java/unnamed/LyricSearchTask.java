/*
 * Runs a track search off the main thread. The callback is told of the start before the work
 * begins, the API searches for the first parameter in the background, and the callback receives
 * the resulting list on the main thread. A null callback simply skips the notifications.
 */
package unnamed;

import android.os.AsyncTask;

import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public final class LyricSearchTask extends AsyncTask<String, Void, ArrayList<TrackInfo>> {
    private MusixmatchLyricsApi api;
    private LoadCallback<ArrayList<TrackInfo>> callback;

    @SuppressWarnings("unchecked")
    public LyricSearchTask(MusixmatchLyricsApi musixmatchLyricsApi, LoadCallback loadCallback) {
        this.api = musixmatchLyricsApi;
        this.callback = loadCallback;
    }

    @Override
    protected final void onPreExecute() {
        if (this.callback != null) {
            this.callback.onLoadStart();
        }
    }

    @Override
    protected final ArrayList<TrackInfo> doInBackground(String... params) {
		// Only the first query string is used, so execute must be given at least one.
		return this.api.searchTracks(params[0]);
    }

    @Override
    protected final void onPostExecute(ArrayList<TrackInfo> trackInfos) {
        if (this.callback != null) {
            this.callback.onLoadFinished(trackInfos);
        }
    }
}
