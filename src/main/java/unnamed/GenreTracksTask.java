/*
 * Loads the tracks of one genre in the background through GenreLoader.getGenreTracks and reports
 * to an optional LoadCallback: onLoadStart runs first on the UI thread, then onLoadFinished
 * receives the list.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.genre.ComplexGenreItem$Genre;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public final class GenreTracksTask extends AsyncTask<ComplexGenreItem$Genre, Void, ArrayList<TrackInfo>> {
    private Context context;

    private LoadCallback<ArrayList<TrackInfo>> callback;

    public GenreTracksTask(final Context context, final LoadCallback<ArrayList<TrackInfo>> callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Delegates to the two-argument constructor and ignores the byte; the raw LoadCallback is
     * passed on as an unchecked conversion.
     */
    public GenreTracksTask(final Context context, final LoadCallback callback, final byte unused) {
        this(context, callback);
    }

    @Override
    protected final ArrayList<TrackInfo> doInBackground(final ComplexGenreItem$Genre[] params) {
        // Only the first ComplexGenreItem$Genre is used; executing with no parameters throws.
        return GenreLoader.getGenreTracks(this.context, params[0]);
    }

    @Override
    protected final void onPostExecute(final ArrayList<TrackInfo> result) {
        if (this.callback != null) {
            // A null callback is allowed, and the result is then dropped.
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
