/*
 * Butter Knife unbinder that clears the loading view bound on a loading holder.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.adapter.BaseLoadingAdater$LoadingHolder;

public final class LoadingHolderUnbinder<T extends BaseLoadingAdater$LoadingHolder> implements Unbinder {
    private T target;

    public LoadingHolderUnbinder(T finder) {
        target = finder;
    }

    @Override
    public final void unbind() {
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.loadingView = null;
        target = null;
    }
}
