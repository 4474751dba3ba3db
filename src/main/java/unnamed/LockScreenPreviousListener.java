/*
 * Handles the lock screen's previous button by calling the activity's previous(). The ButterKnife
 * debouncing base class filters repeated taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.core.lock.LockScreenActivity;
import com.lanletor.media.core.lock.LockScreenActivity$$ViewBinder;

public final class LockScreenPreviousListener extends DebouncingOnClickListener {
    private LockScreenActivity activity;


    /**
     * Only the target activity is kept; the binder argument is not stored.
     */
    public LockScreenPreviousListener(LockScreenActivity$$ViewBinder binder, LockScreenActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.previous();
    }
}
