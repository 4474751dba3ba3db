/*
 * Butter Knife unbinder that nulls the main activity's bound drawer, navigation view, toolbar,
 * pager, tab and mini playback layout.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.activities.MainActivity;

public final class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    public MainActivityUnbinder(T finder) {
        target = finder;
    }

    @Override
    public final void unbind() {
        // target is nulled at the end, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mDrawerLayout = null;
        target.mNavigationView = null;
        target.mToolbar = null;
        target.mViewPager = null;
        target.mTabSong = null;
        target.mLayoutMiniPlayback = null;
        target = null;
    }
}
