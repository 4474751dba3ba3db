/*
 * Butter Knife Unbinder for a track fragment: unbind() nulls the fragment's four bound fields and
 * then drops its reference to the fragment.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.song.TrackFragment;

/**
 * Clears the track fragment's bound views. Each instance can unbind only once.
 */
public final class FragmentUnbinder<T extends TrackFragment> implements Unbinder {
    private T target;

    public FragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment.mRecyclerView = null;
        fragment.mEmptyLayout = null;
        fragment.mLoadingView = null;
        fragment.contentView = null;
        // Clearing the reference last is what makes a second call fail at the null check above.
        this.target = null;
    }
}
