/*
 * Loads the tracks of one album in the background and hands them to an optional LoadCallback, with
 * onLoadStart before the query and onLoadFinished with the list after it;
 * AlbumLoader.loadAlbumTracks creates it and passes the album as the execute argument.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.album.Album;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class AlbumTracksTask extends AsyncTask<Album, Void, ArrayList<TrackInfo>> {
    private Context context;

    private LoadCallback<ArrayList<TrackInfo>> callback;

    public AlbumTracksTask(final Context context, final LoadCallback<ArrayList<TrackInfo>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final ArrayList<TrackInfo> doInBackground(final Album[] params) {
        // Only params[0] is read; executing with no album throws here.
        return AlbumLoader.getAlbumTracks(this.context, params[0]);
    }

    @Override
    protected final void onPostExecute(final ArrayList<TrackInfo> result) {
        if (this.callback != null) {
            this.callback.onLoadFinished(result);
        }
    }

    @Override
    protected final void onPreExecute() {
        if (this.callback != null) {
            this.callback.onLoadStart();
        }
    }
}
