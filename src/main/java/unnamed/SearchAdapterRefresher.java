/*
 * Runnable that tells the search fragment's adapter its data changed so the list redraws. It skips
 * the call while the fragment has no adapter yet.
 */
package unnamed;

import com.lanletor.media.online.SearchOnlineFragment;

public final class SearchAdapterRefresher implements Runnable {

    /** The online fragment. */
    private SearchOnlineFragment fragment;

    public SearchAdapterRefresher(SearchOnlineFragment fragment) {
        super();

        this.fragment = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void run() {
        if (SearchOnlineFragment.getAdapter(this.fragment) != null) {
            SearchOnlineFragment.getAdapter(this.fragment).notifyDataSetChanged();
        }
    }
}
