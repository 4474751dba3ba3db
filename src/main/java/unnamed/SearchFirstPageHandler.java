/*
 * HTTP response handler for the first page of an online search. On success it empties both the
 * fragment's track list and its adapter, then passes the response bytes to the fragment's parser
 * with the first-page flag set. On failure it hides the loading view, shows the empty layout and
 * clears the loading state.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanletor.media.online.SearchOnlineFragment;

import cz.msebera.android.httpclient.Header;

public final class SearchFirstPageHandler extends AsyncHttpResponseHandler {
  /** The online search fragment. */
  private SearchOnlineFragment fragment;

  public SearchFirstPageHandler(SearchOnlineFragment fragment) {
    super();

    this.fragment = fragment;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
    SearchOnlineFragment.hideLoading(this.fragment);
    SearchOnlineFragment.showEmpty(this.fragment);
    SearchOnlineFragment.clearLoading(this.fragment, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBytes) {
    // Both lists are emptied before parsing, so tracks from an earlier search do not mix with this
    // one.
    SearchOnlineFragment.getTracks(this.fragment).clear();
    SearchOnlineFragment.getAdapter(this.fragment).clear();

    SearchOnlineFragment.handleResponse(this.fragment, responseBytes, true);
  }
}
