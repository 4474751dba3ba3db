/*
 * HTTP response handler for later pages of an online search. Either outcome clears the fragment's
 * loading state, which the scroll listener checks before it requests another page. On success the
 * bytes go to the parser with the first-page flag off, and unlike the first-page handler nothing
 * is cleared beforehand.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanletor.media.online.SearchOnlineFragment;

import cz.msebera.android.httpclient.Header;

public final class SearchNextPageHandler extends AsyncHttpResponseHandler {

    /** The online search fragment. */
    private SearchOnlineFragment fragment;

    public SearchNextPageHandler(SearchOnlineFragment fragment) {
        super();

        this.fragment = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
        SearchOnlineFragment.clearLoading(this.fragment, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBytes) {
        // Loading is cleared before parsing, so an exception thrown while parsing does not leave
        // the fragment in the loading state.
        SearchOnlineFragment.clearLoading(this.fragment, false);
        SearchOnlineFragment.handleResponse(this.fragment, responseBytes, false);
    }
}
