/*
 * Click listener for the search clear button, which empties the fragment's search text. Because it
 * extends the debouncing listener, clicks that arrive before the debounce resets are dropped. The
 * view binder argument is not kept.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.online.SearchOnlineFragment;
import com.lanletor.media.online.SearchOnlineFragment$$ViewBinder;

public final class SearchClearClickListener extends DebouncingOnClickListener {
    private SearchOnlineFragment fragment;

    public SearchClearClickListener(final SearchOnlineFragment$$ViewBinder viewBinder, final SearchOnlineFragment fragment) {
        super();

        this.fragment = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void doClick(final View view) {
        this.fragment.clearText();
    }
}
