/*
 * Click listener that opens the playback theme screen through AppUtils.createActivityIntent only
 * while MainActivity.isPlayerActive returns true; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.playback.PlaybackThemeActivity;

public final class ThemeClickListener implements View.OnClickListener {
    private MainActivity activity;

    public ThemeClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        if (MainActivity.isPlayerActive()) {
            activity.startActivity(AppUtils.createActivityIntent(activity, PlaybackThemeActivity.class, null));
        }
    }
}
