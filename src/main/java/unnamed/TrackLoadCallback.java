/*
 * Load callback for the track tab: it shows the fragment's loading view when a load starts and
 * hands the finished list to TrackFragment.updateList.
 */
package unnamed;

import com.lanletor.media.song.TrackFragment;

import java.util.ArrayList;

public final class TrackLoadCallback implements LoadCallback {
    private TrackFragment fragment;

    public TrackLoadCallback(TrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadStart() {
        // The views may already be unbound, so failures are ignored.
        try {
            this.fragment.mLoadingView.showView();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onLoadFinished(Object tracks) {
        // The result comes in as Object and is cast unchecked to ArrayList, so any other type
        // throws ClassCastException here.
        TrackFragment.updateList(this.fragment, (ArrayList) tracks);
    }
}
