package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanletor.media.online.SearchOnlineFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  private SearchOnlineFragment fragment;

  public SearchEditorActionListener(SearchOnlineFragment fragment) {
    super();

    this.fragment = fragment;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {
    boolean searched = false;

    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      SearchOnlineFragment.search(this.fragment);
      searched = true;
    }

    return searched;
  }
}
