/*
 * Runs GenreLoader.getAllGenres on a background thread and delivers the genre list to an optional
 * LoadCallback, calling onLoadStart before the work and onLoadFinished with the result afterwards
 * on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.genre.ComplexGenreItem;

import java.util.ArrayList;

public final class GenreListTask extends AsyncTask<Void, Void, ArrayList<ComplexGenreItem>> {
    private LoadCallback<ArrayList<ComplexGenreItem>> callback;

    private Context context;

    public GenreListTask(final Context context, final LoadCallback<ArrayList<ComplexGenreItem>> callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected final ArrayList<ComplexGenreItem> doInBackground(final Void[] nothing) {
        return GenreLoader.getAllGenres(this.context);
    }

    @Override
    protected final void onPostExecute(final ArrayList<ComplexGenreItem> result) {
        if (this.callback != null) {
            // If the task is cancelled, AsyncTask skips onPostExecute, so onLoadFinished is not
            // called.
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
