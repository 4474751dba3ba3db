/*
 * Loads the tracks under one folder in the background with FolderLoader.getFolderTracks, calling
 * onLoadStart before and onLoadFinished with the list after on an optional LoadCallback;
 * FolderLoader.loadFolderTracks starts it with the folder as the execute argument.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.model.Folder;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class FolderTracksTask extends AsyncTask<Folder, Void, ArrayList<TrackInfo>> {
    private Context context;

    private LoadCallback<ArrayList<TrackInfo>> callback;

    public FolderTracksTask(final Context context, final LoadCallback<ArrayList<TrackInfo>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final ArrayList<TrackInfo> doInBackground(final Folder[] params) {
        // Only params[0] is used; matching is by path prefix, so tracks in subfolders are included
        // too.
        return FolderLoader.getFolderTracks(this.context, params[0]);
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
