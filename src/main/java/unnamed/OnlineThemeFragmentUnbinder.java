/*
 * Butter Knife unbinder for OnlineThemeFragment. It nulls the fragment's three bound views and
 * then drops the target, so a second unbind() throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.theme.OnlineThemeFragment;

public final class OnlineThemeFragmentUnbinder<T extends OnlineThemeFragment> implements Unbinder {
    private T target;

    public OnlineThemeFragmentUnbinder(T t) {
        this.target = t;
    }

    @Override
    public final void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.recyclerView = null;
        t.mLoadingView = null;
        t.mLayoutEmpty = null;
        this.target = null;
    }
}
