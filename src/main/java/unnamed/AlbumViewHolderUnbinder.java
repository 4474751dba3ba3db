/*
 * Butter Knife unbinder for ArtistAlbumAdapter.TypedViewHolder: unbind nulls the title, subtitle,
 * cover and footer views and drops the target, so it works once and a second call throws
 * IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.album.ArtistAlbumAdapter;

public final class AlbumViewHolderUnbinder<T extends ArtistAlbumAdapter.TypedViewHolder>
        implements Unbinder {

    private T target;

    public AlbumViewHolderUnbinder(T typedViewHolder) {
        super();

        target = typedViewHolder;
    }

    @Override
    public final void unbind() {
        T holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            holder.title = null;
            holder.subtitle = null;
            holder.cover = null;
            holder.footer = null;
            target = null;
        }
    }
}
