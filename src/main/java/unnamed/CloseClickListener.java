/*
 * Debounced click handler that closes drive mode by calling the activity's finishActivity. The
 * view binder passed to the constructor is accepted but not kept.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.lanletor.media.drivemode.DriveModeActivity$$ViewBinder;

public final class CloseClickListener extends DebouncingOnClickListener {
    private DriveModeActivity activity;
    public CloseClickListener(DriveModeActivity$$ViewBinder binder, DriveModeActivity driveModeActivity) {
        this.activity = driveModeActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.finishActivity();
    }
}
