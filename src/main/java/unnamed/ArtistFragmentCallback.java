/*
 * Load callback for the artist list: it shows the loading view when loading starts and passes the
 * finished ArrayList to the fragment.
 */
package unnamed;

import com.lanletor.media.artist.ArtistFragment;

import java.util.ArrayList;

public final class ArtistFragmentCallback implements LoadCallback {
    private ArtistFragment fragment;

    public ArtistFragmentCallback(ArtistFragment artistFragment) {
        this.fragment = artistFragment;
    }

    @Override
    public final void onLoadStart() {
        // mLoadingView is null once ArtistFragmentUnbinder has run, so failures here are ignored.
        try {
            this.fragment.mLoadingView.showView();
        }
        catch (Exception ex) {
        }
    }

    @Override
    public final void onLoadFinished(Object artistList) {
        ArrayList artists = (ArrayList) artistList;
        ArtistFragment.onArtistsLoaded(this.fragment, artists);
    }
}
