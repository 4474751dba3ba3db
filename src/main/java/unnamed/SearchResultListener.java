package unnamed;

import com.lanletor.media.song.edittag.CoverSearchActivity;

import java.util.List;

/**
 * Shows the covers a SearchCoverTask found, or the empty view when there are none.
 */
public final class SearchResultListener {
    private CoverSearchActivity activity;

    public SearchResultListener(CoverSearchActivity activity) {
        this.activity = activity;
    }

    public final void onCoversFound(List<String> covers) {
        this.activity.mLoadingView.hideView();
        CoverSearchActivity.getAdapter(this.activity).replaceAll(covers);
        if (covers.isEmpty()) {
            this.activity.mEmptyLayout.showView();
        } else {
            this.activity.mEmptyLayout.hideView();
        }
    }
}
