/*
 * Long-press handler for the second shortcut-app button. Its return value comes from
 * onLongSecondAppPressed, which therefore decides whether the press is consumed.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.lanletor.media.drivemode.DriveModeActivity$$ViewBinder;

public final class SecondAppLongClickListener implements View.OnLongClickListener {
    private DriveModeActivity activity;
    public SecondAppLongClickListener(DriveModeActivity$$ViewBinder binder, DriveModeActivity driveModeActivity) {
        this.activity = driveModeActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.activity.onLongSecondAppPressed();
    }
}
