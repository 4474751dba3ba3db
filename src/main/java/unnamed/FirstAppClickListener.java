/*
 * Debounced click handler for the first shortcut-app button. It forwards the tap to the activity's
 * onFirstAppPressed, and the binder argument is accepted but not stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.lanletor.media.drivemode.DriveModeActivity$$ViewBinder;

public final class FirstAppClickListener extends DebouncingOnClickListener {
    private DriveModeActivity activity;
    public FirstAppClickListener(DriveModeActivity$$ViewBinder binder, DriveModeActivity driveModeActivity) {
        this.activity = driveModeActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onFirstAppPressed();
    }
}
