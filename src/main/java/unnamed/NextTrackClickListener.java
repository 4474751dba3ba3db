/*
 * Debounced click handler that asks the drive-mode activity to skip to the next track. The view
 * binder passed in is not stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.lanletor.media.drivemode.DriveModeActivity$$ViewBinder;

public final class NextTrackClickListener extends DebouncingOnClickListener {
    private DriveModeActivity activity;
    public NextTrackClickListener(DriveModeActivity$$ViewBinder binder, DriveModeActivity driveModeActivity) {
        this.activity = driveModeActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.nextTrack();
    }
}
