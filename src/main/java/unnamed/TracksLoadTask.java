/*
 * One AsyncTask serves two load kinds picked by the type string: "tracks" runs
 * TrackLoader.loadTracks, "artist" runs loadTracksByArtist with the artist field, and any other
 * value yields an empty list. The callback, if set, hears the start and receives the list on the
 * UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lanletor.media.artist.Artist;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class TracksLoadTask extends AsyncTask {

    private Context context;
    private LoadCallback<ArrayList<TrackInfo>> callback;
    /**
     * Must be set before execute; read only when type is "artist".
     */
    Artist artist;
    private String type;

    public TracksLoadTask(Context context, String type, LoadCallback<ArrayList<TrackInfo>> callback) {
        this.context = context;
        this.callback = callback;
        this.type = type;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return TextUtils.equals("tracks", type) ? TrackLoader.loadTracks(context) :
                TextUtils.equals("artist", type) ? TrackLoader.loadTracksByArtist(context, artist) :
                new ArrayList<TrackInfo>(0);
    }

    @Override
    protected final void onPostExecute(Object result) {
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
