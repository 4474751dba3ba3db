/*
 * Connects playlist loading to the playlist fragment. When loading starts, the fragment's loading
 * view is shown; the finished list is passed to PlaylistFragment.onPlaylistsLoaded.
 */
package unnamed;

import com.lanletor.media.playlist.PlaylistFragment;

import java.util.ArrayList;

public final class PlaylistLoadCallback implements LoadCallback {
    private PlaylistFragment fragment;

    @Override
    public final void onLoadStart() {
        try {
            // Exceptions are swallowed, for example after PlaylistFragmentUnbinder has set
            // mLoadingView to null.
            this.fragment.mLoadingView.showView();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onLoadFinished(Object result) {
        PlaylistFragment.onPlaylistsLoaded(this.fragment, (ArrayList) result);
    }

    public PlaylistLoadCallback(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
}
