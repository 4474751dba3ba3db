/*
 * Loads one playlist's tracks off the UI thread through PlaylistLoader.getPlaylistTracks, and
 * calls the optional callback on the UI thread before the load starts and again with the resulting
 * list.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class PlaylistTracksTask extends AsyncTask<PlaylistListItem$Playlist, Void, ArrayList<TrackInfo>> {
    private LoadCallback<ArrayList<TrackInfo>> callback;
    private Context context;

    PlaylistTracksTask(Context c, LoadCallback<ArrayList<TrackInfo>> callback) {
        this.context = c;
        this.callback = callback;
    }

    @Override
    protected final ArrayList<TrackInfo> doInBackground(PlaylistListItem$Playlist... playlists) {
        // At least one playlist must be passed; only the first is used.
        return PlaylistLoader.getPlaylistTracks(context, playlists[0]);
    }

    @Override
    protected final void onPostExecute(ArrayList<TrackInfo> tracks) {
        // With a null callback nothing is notified, and a cancelled task never reaches this
        // method.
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
