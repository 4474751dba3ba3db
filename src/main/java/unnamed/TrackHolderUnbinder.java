/*
 * Butter Knife unbinder for DetailAdapter$TrackHolder: unbind nulls the five bound view fields and
 * drops the target, so it works once and a second call throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.adapter.DetailAdapter$TrackHolder;

public final class TrackHolderUnbinder<T extends DetailAdapter$TrackHolder> implements Unbinder {

    private T target;

    public TrackHolderUnbinder(T trackHolder) {
        target = trackHolder;
    }

    @Override
    public final void unbind() {
        T holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            holder.title = null;
            holder.artist = null;
            holder.mBtnAction = null;
            holder.mViewPlaying = null;
            holder.divider = null;
            target = null;
        }
    }
}
