/*
 * Fetches all artists on a background thread through AppUtils.searchArtists and delivers them to
 * an optional LoadCallback, calling onLoadStart on the UI thread first and onLoadFinished with the
 * list once the work completes.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.artist.Artist;

import java.util.ArrayList;

public final class ArtistListTask extends AsyncTask<Void, Void, ArrayList<Artist>> {
    private Context context;

    private LoadCallback<ArrayList<Artist>> callback;

    public ArtistListTask(final Context context, final LoadCallback<ArrayList<Artist>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final ArrayList<Artist> doInBackground(final Void[] nothing) {
        return AppUtils.searchArtists(this.context, "");
    }

    @Override
    protected final void onPostExecute(final ArrayList<Artist> result) {
        // A null callback is allowed, and the result is then dropped.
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
