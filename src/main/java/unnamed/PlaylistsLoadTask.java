/*
 * Loads all playlists except the saved favorite off the UI thread through
 * PlaylistLoader.getAllPlaylists, and calls the optional callback on the UI thread at the start
 * and again with the list.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.playlist.PlaylistListItem;

import java.util.ArrayList;

final class PlaylistsLoadTask extends AsyncTask<Void, Void, ArrayList<PlaylistListItem>> {
    private Context context;
    private LoadCallback<ArrayList<PlaylistListItem>> callback;

    PlaylistsLoadTask(Context c, LoadCallback<ArrayList<PlaylistListItem>> callback) {
        this.context = c;
        this.callback = callback;
    }

    @Override
    protected final ArrayList<PlaylistListItem> doInBackground(Void... voids) {
        // Runs on a worker thread; a failed load still returns a list, which is empty or partial
        // instead of null.
        return PlaylistLoader.getAllPlaylists(context);
    }

    @Override
    protected final void onPostExecute(ArrayList<PlaylistListItem> playlistListItems) {
        if (callback != null) {
            callback.onLoadFinished(playlistListItems);
        }
    }

    @Override
    protected final void onPreExecute() {
        if (callback != null) {
            callback.onLoadStart();
        }
    }
    
}
