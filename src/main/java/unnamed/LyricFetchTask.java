/*
 * Runs the provider chain for one track off the main thread, then hands the resulting file path to
 * the callback on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.lanletor.media.song.TrackInfo;

public final class LyricFetchTask extends AsyncTask {
    private TrackInfo track;
    private LyricCallback callback;

    public LyricFetchTask(TrackInfo track, LyricCallback callback) {
        super();
        this.track = track;
        this.callback = callback;
    }

    /**
     * Creates the shared chain on first use and passes the track id as the lyric file name; any
     * exception yields an empty path.
     */
    private String fetchLyricText() {
        String lyricPath = "";
        try {
            if(LyricProviderChain.instance == null) {
                LyricProviderChain.instance = new LyricProviderChain();
            }

            lyricPath = LyricProviderChain.instance.fetchLyric(this.track.id, this.track.title, this.track.artist);
        } catch (Exception e) {
        }

        return lyricPath;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.fetchLyricText();
    }

    @Override
    protected final void onPostExecute(Object result) {
        String lyricPath = ((String)result);
        // Without a callback, the result is dropped.
        if(this.callback == null) {
        }
        else {
            this.callback.onLyricFetched(lyricPath);
        }
    }
}
