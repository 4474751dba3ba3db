/*
 * Butter Knife unbinder that nulls the search activity's bound filter views, not-found layout,
 * recycler view and native layout.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.activities.SearchActivity;

public final class SearchActivityUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    public SearchActivityUnbinder(T finder) {
        target = finder;
    }

    @Override
    public final void unbind() {
        // target is nulled at the end, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSearchFilterTrack = null;
        target.mSearchFilterArtist = null;
        target.mSearchFilterAlbum = null;
        target.mSearchFilterGenre = null;
        target.mSearchFilterPlaylist = null;
        target.mLayoutNotFound = null;
        target.mRecyclerView = null;
        target.mNativeLayout = null;
        target = null;
    }
}
