/*
 * Reacts to a chosen lyric search result. It first puts the activity into a downloading state with
 * a message, then starts a LyricFetchThread if a network is available, or shows the no-internet
 * retry state instead.
 */
package unnamed;

import com.lanletor.media.R;
import com.lanletor.media.core.lyric.search.LyricSearchActivity;
import com.lanletor.media.song.TrackInfo;

public final class LyricTrackSelectionHandler implements TrackSelectionListener {
    final LyricSearchActivity activity;

    public LyricTrackSelectionHandler(LyricSearchActivity lyricSearchActivity) {
        this.activity = lyricSearchActivity;
    }

    @Override
    public final void onTrackSelected(TrackInfo track) {
        LyricSearchActivity.startSearch(this.activity, this.activity.getString(R.string.dowload_lyric_track));
        if (AppUtils.isNetworkAvailable(this.activity)) {
            // The fetch runs on its own thread, so the network request stays off the caller's
            // thread.
            new LyricFetchThread(this, track).start();
        } else {
            LyricSearchActivity.retrySearch(this.activity, this.activity.getString(R.string.no_internet));
        }
    }
}
