/*
 * Clears the title, subtitle, cover and footer views of an album view holder, then forgets the
 * holder so those views can be collected.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.artist.ArtistAlbumAdapter$TypedViewHolder;

public final class ArtistAlbumHolderUnbinder<T extends ArtistAlbumAdapter$TypedViewHolder> implements Unbinder {
    private T target;

    public ArtistAlbumHolderUnbinder(T typedViewHolder) {
        this.target = typedViewHolder;
    }

    @Override
    public final void unbind() {
        T t = this.target;
        // A null target means unbind already ran, and calling it again throws
        // IllegalStateException.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.title = null;
            t.subtitle = null;
            t.cover = null;
            t.footer = null;
            this.target = null;
        }
    }
}
