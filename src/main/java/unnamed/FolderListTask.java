/*
 * Builds the folder list in the background via FolderLoader.getFolders and reports start and
 * finish to an optional LoadCallback; FolderLoader.loadFolders creates and runs it, and keeps it
 * so that cancelLoading can stop it.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.model.Folder;

import java.util.ArrayList;

final class FolderListTask extends AsyncTask<Void, Void, ArrayList<Folder>> {
    private Context context;

    private LoadCallback<ArrayList<Folder>> callback;

    public FolderListTask(final Context context, final LoadCallback<ArrayList<Folder>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final ArrayList<Folder> doInBackground(final Void[] params) {
        // getFolders also sizes each folder on disk recursively, so this call can take a long
        // time.
        return FolderLoader.getFolders(this.context);
    }

    @Override
    protected final void onPostExecute(final ArrayList<Folder> result) {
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
