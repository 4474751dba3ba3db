package unnamed;

import android.content.Intent;
import android.view.View;

import appnext.AppnextAdItem;

import com.lanletor.media.ads.CampaignActivity;
import com.lanletor.media.playback.PlaybackActivity;

/**
 * A tap on the player's ad banner opens the list of promoted apps.
 */
public final class AdClickListener implements View.OnClickListener {
    private PlaybackActivity activity;
    private AppnextAdItem item;

    public AdClickListener(PlaybackActivity activity, AppnextAdItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, CampaignActivity.class));
    }
}
