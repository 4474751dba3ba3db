/*
 * Handles a click on the favorites screen's mini player by calling the activity's gotoPlayback().
 * The ButterKnife debouncing base class filters repeated taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.core.fav.UserActionActivity;
import com.lanletor.media.core.fav.UserActionActivity$$ViewBinder;

public final class PlaybackClickListener extends DebouncingOnClickListener {
    private UserActionActivity activity;

    /**
     * Only the target activity is kept; the binder argument is not stored.
     */
    public PlaybackClickListener(UserActionActivity$$ViewBinder binder, UserActionActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.gotoPlayback();
    }
}
