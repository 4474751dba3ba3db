/*
 * Receives lyric search progress and updates the search screen. Start shows the loading view.
 * Finish hides it, then either shows the empty view with a no-results message or puts the found
 * tracks into the adapter and the activity's track list. Both methods swallow every exception, so
 * missing views leave the screen unchanged.
 */
package unnamed;

import com.lanletor.media.R;
import com.lanletor.media.core.lyric.search.LyricSearchActivity;
import com.lanletor.media.core.lyric.search.LyricSearchNativeAdapter;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public final class LyricSearchCallback implements LoadCallback {
    private LyricSearchActivity activity;

    public LyricSearchCallback(LyricSearchActivity lyricSearchActivity) {
        this.activity = lyricSearchActivity;
    }

    @Override
    public final void onLoadStart() {
        try {
            if (this.activity.mLoadingView != null) {
                this.activity.mLoadingView.showView();
            }
        } catch (Exception e) {
        }
    }

	@Override
	@SuppressWarnings("unchecked")
	public final void onLoadFinished(Object result) {
        // A null result fails at the emptiness check and is dropped by the catch, so the loading
        // view is hidden but nothing else changes.
        ArrayList<TrackInfo> tracks = (ArrayList<TrackInfo>) result;
        try {
            if (this.activity.mLoadingView != null) {
                this.activity.mLoadingView.hideView();
            }
            if (tracks.isEmpty()) {
                this.activity.mEmptyView.showView();
                this.activity.noLyricText.setText(this.activity.getString(R.string.no_search_lyric));
                return;
            }
            this.activity.mEmptyView.hideView();
            LyricSearchNativeAdapter adapter = LyricSearchActivity.getLyricAdapter(this.activity);
            // The adapter's items are replaced, not appended to, so each search shows only its own
            // results.
            adapter.items.clear();
            adapter.items.addAll(tracks);
            adapter.notifyDataSetChanged();
            LyricSearchActivity.getLyricAdapter(this.activity).notifyDataSetChanged();
            // The activity's own track list is kept in step with the adapter's items.
            LyricSearchActivity.getTracks(this.activity).clear();
            LyricSearchActivity.getTracks(this.activity).addAll(tracks);
        } catch (Exception e) {
        }
    }
}
