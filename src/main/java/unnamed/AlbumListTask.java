/*
 * Loads every album off the UI thread and reports to an optional LoadCallback: onPreExecute calls
 * onLoadStart, doInBackground runs AlbumLoader.searchAlbums with an empty filter, and
 * onPostExecute passes the list to onLoadFinished.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.album.Album;

import java.util.ArrayList;

final class AlbumListTask extends AsyncTask<Void, Void, ArrayList<Album>> {
    private Context context;

    private LoadCallback<ArrayList<Album>> callback;

    public AlbumListTask(final Context context, final LoadCallback<ArrayList<Album>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final ArrayList<Album> doInBackground(final Void[] voids) {
        // An empty query makes searchAlbums skip its LIKE filter, so all albums are returned.
        return AlbumLoader.searchAlbums(this.context, "");
    }

    @Override
    protected final void onPostExecute(final ArrayList<Album> result) {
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
