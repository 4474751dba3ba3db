/*
 * Loads the most-played track list through TrackLoader.loadMostPlayed on a background thread. It
 * tells the callback before starting and hands it the list afterwards, both on the UI thread. With
 * a null callback the load runs without reporting.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class MostPlayedLoadTask extends AsyncTask {

    private Context context;
    private LoadCallback<ArrayList<TrackInfo>> callback;

    public MostPlayedLoadTask(Context context, LoadCallback<ArrayList<TrackInfo>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return TrackLoader.loadMostPlayed(context);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The cast holds because doInBackground always returns an ArrayList.
        ArrayList<TrackInfo> tracks = (ArrayList<TrackInfo>) result;
        if (callback != null) {
            callback.onLoadFinished(tracks);
        }
    }

    @Override
    protected final void onPreExecute() {
        if (callback != null) {
            callback.onLoadStart();
        }
    }
}
