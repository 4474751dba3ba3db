/*
 * Releases the artist detail activity's bound views. unbind nulls the eleven listed view fields
 * and drops the activity reference. After that, callbacks that touch these fields, such as
 * ArtistDetailCoverCallback or ArtistDetailSearchExpandListener, would find nulls.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.artist.ArtistDetailActivity;

public final class ArtistDetailUnbinder<T extends ArtistDetailActivity> implements Unbinder {
    private T target;

    public ArtistDetailUnbinder(T artistDetailActivity) {
        this.target = artistDetailActivity;
    }

    @Override
    public final void unbind() {
        T t = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mRecyclerView = null;
            t.fab = null;
            t.mLoadingView = null;
            t.albumArt = null;
            t.mAlbumCount = null;
            t.mTime = null;
            t.collapsingToolbarLayout = null;
            t.mAppBarLayout = null;
            t.miniPlaybackView = null;
            t.toolbar = null;
            t.contentView = null;
            this.target = null;
        }
    }
}
