/*
 * Load callback for an AlbumFragment: the start of a load shows the fragment's loading view, and
 * the finished result, cast to an ArrayList, goes to AlbumFragment.populateAlbums.
 */
package unnamed;

import com.lanletor.media.album.AlbumFragment;

import java.util.ArrayList;

public final class AlbumDataCallback
        implements LoadCallback {

    private AlbumFragment fragment;

    public AlbumDataCallback(AlbumFragment fragment) {
        super();

        this.fragment = fragment;
    }

    @Override
    public final void onLoadStart() {
        try {
            // AlbumFragmentUnbinder sets mLoadingView to null, so after unbinding this call throws
            // and the catch drops it.
            this.fragment.mLoadingView.showView();
        } catch (Exception ignore2) {
            // Ignore.
        }
    }

    @Override
    public final void onLoadFinished(Object data) {
        ArrayList albums = (ArrayList) data;
        AlbumFragment.populateAlbums(this.fragment, albums);
    }
}
