/*
 * Releases the views bound into an ArtistAdapter view holder: unbind nulls each listed view field
 * and then drops the holder, and it may run only once.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.artist.ArtistAdapter$TypedViewHolder;

public final class ArtistAdapterHolderUnbinder<T extends ArtistAdapter$TypedViewHolder> implements Unbinder {
    private T target;

    public ArtistAdapterHolderUnbinder(T t) {
        this.target = t;
    }

    @Override
    public final void unbind() {
        T t = this.target;
        // The target is null only after an earlier unbind, so a second call throws instead of
        // clearing again.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.title = null;
            t.subtitle = null;
            t.cover = null;
            t.footer = null;
            t.layout = null;
            this.target = null;
        }
    }
}
