package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lanletor.media.core.lyric.search.LyricSearchActivity;

/**
 * Runs a lyric search when the keyboard's search action fires on the search field.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private LyricSearchActivity activity;

    public SearchEditorActionListener(LyricSearchActivity lyricSearchActivity) {
        this.activity = lyricSearchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (3 != actionId) {
            // Other editor actions are left to the default handling.
            return false;
        }
        // Returning true below consumes the search action even when the query is empty, which then
        // searches nothing.
        if (!TextUtils.isEmpty(this.activity.mSearch.getText())) {
            LyricSearchActivity.runSearch(this.activity, this.activity.mSearch.getText().toString());
            LyricSearchActivity.hideKeyboard(this.activity);
        }
        return true;
    }
}
