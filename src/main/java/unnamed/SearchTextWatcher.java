/*
 * Keeps the lyric search screen's clear button in step with the search field. The button shows
 * whenever the text is non-empty, while an empty field hides both the button and the empty-results
 * view. Only afterTextChanged does anything.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanletor.media.core.lyric.search.LyricSearchActivity;

public final class SearchTextWatcher implements TextWatcher {
    private LyricSearchActivity activity;

    public SearchTextWatcher(LyricSearchActivity lyricSearchActivity) {
        this.activity = lyricSearchActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The whole text is checked after each edit, so deleting the last character hides the same
        // views as pressing clear.
        if (TextUtils.isEmpty(editable.toString())) {
            this.activity.mBtnClear.setVisibility(View.GONE);
            this.activity.mEmptyView.setVisibility(View.GONE);
            return;
        }
        this.activity.mBtnClear.setVisibility(View.VISIBLE);
    }
}
