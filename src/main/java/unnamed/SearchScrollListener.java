package unnamed;

import android.support.v7.widget.RecyclerView;

import com.lanletor.media.online.SearchOnlineFragment;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
  private SearchOnlineFragment fragment;

  public SearchScrollListener(final SearchOnlineFragment fragment) {
    super();

    this.fragment = fragment;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onScrolled(final RecyclerView rv, final int dx, final int dy) {
    super.onScrolled(rv, dx, dy);

    SearchOnlineFragment.setScrollEnd(this.fragment, this.fragment.mRecyclerView.getChildCount());
    SearchOnlineFragment.setNextOffset(this.fragment, SearchOnlineFragment.getLayoutManager(this.fragment).getItemCount());
    SearchOnlineFragment.setScrollStart(this.fragment, SearchOnlineFragment.getLayoutManager(this.fragment).findFirstVisibleItemPosition());

    /*
         * If it's loading state, check with the loaded content number. Whether
         * the new loaded data come already.
         */
    if (SearchOnlineFragment.isLoading(this.fragment) && (SearchOnlineFragment.getNextOffset(this.fragment)
        > SearchOnlineFragment.getLoadedCount(this.fragment))) {
      SearchOnlineFragment.clearLoading(this.fragment, false);
      SearchOnlineFragment.setLoadedCount(this.fragment, SearchOnlineFragment.getNextOffset(this.fragment));
    }

    /*
         * If it's not loading state, check the scroll state. If scrolling state
         * already reach the number of the rest items, then trigger loading state to
         * load new data for next page.
         */
    if (!SearchOnlineFragment.isLoading(this.fragment) && SearchOnlineFragment.getNextOffset(this.fragment)
        - SearchOnlineFragment.getScrollEnd(this.fragment) <= SearchOnlineFragment.getScrollStart(this.fragment)
        + SearchOnlineFragment.getPageSize(this.fragment)) {
      this.fragment.loadData();
    }
  }
}
