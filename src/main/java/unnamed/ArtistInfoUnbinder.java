/*
 * Nulls the artist info activity's header image, text, toolbar and layout views, then drops the
 * activity. A download result that reaches ArtistImageResponseHandler after this would read a null
 * albumArt.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.artist.ArtistInfoActivity;

public final class ArtistInfoUnbinder<T extends ArtistInfoActivity> implements Unbinder {
    private T target;

    public ArtistInfoUnbinder(T artistInfoActivity) {
        this.target = artistInfoActivity;
    }

    @Override
    public final void unbind() {
        T t = this.target;
        // A second unbind throws IllegalStateException.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.albumArt = null;
            t.mTextInfo = null;
            t.collapsingToolbarLayout = null;
            t.coordinatorLayout = null;
            t.appBarLayout = null;
            t.toolbar = null;
            this.target = null;
        }
    }
}
