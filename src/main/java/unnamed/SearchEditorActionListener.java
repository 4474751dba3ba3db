/*
 * Each instance serves one screen. Built with a fragment, it handles the online search; built with
 * an activity, it handles the lyric search; the fragment case is checked first. On the lyric
 * screen, a search action with empty text is still reported as handled, so the keyboard action is
 * consumed without searching.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanletor.media.core.lyric.search.LyricSearchActivity;
import com.lanletor.media.online.SearchOnlineFragment;

/**
 * Runs a lyric search, or an online track search, when the keyboard's search action fires on the
 * search field.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Exactly one of these two fields is set, depending on which constructor ran, and the other
     * stays null.
     */
    private LyricSearchActivity activity;
    private SearchOnlineFragment fragment;

    public SearchEditorActionListener(LyricSearchActivity lyricSearchActivity) {
        this.activity = lyricSearchActivity;
    }

    public SearchEditorActionListener(SearchOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (this.fragment != null) {
            boolean searched = false;
            // Returning false for any other action leaves it to the system's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SearchOnlineFragment.search(this.fragment);
                searched = true;
            }
            return searched;
        }
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (3 != actionId) {
            return false;
        }
        if (!TextUtils.isEmpty(this.activity.mSearch.getText())) {
            LyricSearchActivity.runSearch(this.activity, this.activity.mSearch.getText().toString());
            // The keyboard is hidden only after a search has actually started.
            LyricSearchActivity.hideKeyboard(this.activity);
        }
        return true;
    }
}
