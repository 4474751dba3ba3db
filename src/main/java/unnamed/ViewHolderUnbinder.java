/*
 * ButterKnife Unbinder for a track-list row. unbind nulls the holder's six view fields (title,
 * artist, divider, playingIndicator, cover, actionButton) so the row's views can be released.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.song.TrackListAdapter$TypedViewHolder;

/**
 * Clears the views bound into a track row holder. Each instance can unbind only once.
 */
public final class ViewHolderUnbinder<T extends TrackListAdapter$TypedViewHolder> implements Unbinder {
    private T target;

    public ViewHolderUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T holder = this.target;
        // A null target means unbind already ran on this instance.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder.title = null;
        holder.artist = null;
        holder.divider = null;
        holder.playingIndicator = null;
        holder.cover = null;
        holder.actionButton = null;
        // target is cleared last, so a repeated call fails at the null check above.
        this.target = null;
    }
}
