/*
 * Clears the lyric search field on tap and hides the clear button and the empty-results view. The
 * result list itself is left untouched.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.core.lyric.search.LyricSearchActivity;

public final class ClearSearchClickListener implements View.OnClickListener {
    private LyricSearchActivity activity;

    public ClearSearchClickListener(LyricSearchActivity lyricSearchActivity) {
        this.activity = lyricSearchActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.mSearch.setText("");
        this.activity.mBtnClear.setVisibility(View.GONE);
        this.activity.mEmptyView.setVisibility(View.GONE);
    }
}
