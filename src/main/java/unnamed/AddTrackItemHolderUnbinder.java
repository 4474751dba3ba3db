/*
 * The holder is copied to a local before the check, and the target field is nulled only after all
 * six views are cleared. A second call therefore fails with IllegalStateException rather than
 * writing into a holder that was already cleared.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.playlist.addtrack.AddTrackAdapter$ItemHolder;

/**
 * Clears the views bound into a track picker row. Each instance can unbind only once.
 */
public final class AddTrackItemHolderUnbinder<T extends AddTrackAdapter$ItemHolder> implements Unbinder {
    private T target;

    public AddTrackItemHolderUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder.mArtwork = null;
        holder.trackTitle = null;
        holder.trackArtist = null;
        holder.trackCheck = null;
        holder.container = null;
        holder.divider = null;
        this.target = null;
    }
}
