/*
 * Starts the activity for whatever intent AppUtils.getGoProIntent builds when the bound view is
 * clicked; these clicks are not debounced.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playback.PlaybackActivity;

public final class RemoveAdsClickListener implements View.OnClickListener {
    private PlaybackActivity activity;

    public RemoveAdsClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(AppUtils.getGoProIntent(activity));
    }
}
