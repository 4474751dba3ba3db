/*
 * Loads a track list in the background and delivers it to an optional LoadCallback, choosing the
 * source by the fromService flag set in the constructor; onLoadStart fires before the work and
 * onLoadFinished receives the list.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public final class SongListTask extends AsyncTask<Void, Void, ArrayList<TrackInfo>> {
    private LoadCallback<ArrayList<TrackInfo>> callback;
    /**
     * The constructor always overwrites this, so the false default never decides the source.
     */
    private boolean fromService = false;

    /**
     * The context argument is neither stored nor used; only the flag and the callback are kept.
     */
    public SongListTask(final Context context, boolean fromService, final LoadCallback<ArrayList<TrackInfo>> callback) {
        this.callback = callback;
        this.fromService = fromService;
    }

    @Override
    protected final ArrayList<TrackInfo> doInBackground(final Void[] nothing) {
        // True reads online favorites from FavoriteDatabase; false reads all tracks through
        // AppUtils. No context is needed for either path.
        if(fromService){
            return FavoriteDatabase.getInstance().getOnlineFavorites();
        } else{
            return AppUtils.getAllTracks();
        }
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
