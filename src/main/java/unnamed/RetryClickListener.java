/*
 * Retry action that reloads either a campaign list or the online theme list, depending on which
 * constructor built it.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.ads.CampaignActivity;
import com.lanletor.media.theme.OnlineThemeFragment;

/**
 * Retry button of the online theme list, or of the campaign list.
 */
public final class RetryClickListener implements View.OnClickListener {
    private OnlineThemeFragment fragment;
    private CampaignActivity activity;

    public RetryClickListener(OnlineThemeFragment onlineThemeFragment) {
        this.fragment = onlineThemeFragment;
    }

    public RetryClickListener(CampaignActivity campaignActivity) {
        this.activity = campaignActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each constructor sets only one field. A non-null activity therefore means the campaign
        // path: show loading, then refresh.
        if (this.activity != null) {
            CampaignActivity.startLoading(this.activity);
            CampaignActivity.refreshList(this.activity);
            return;
        }
        this.fragment.loadData();
    }
}
