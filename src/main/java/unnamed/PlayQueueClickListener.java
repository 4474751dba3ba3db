/*
 * Debounced click handler that opens the play queue through the drive-mode activity. The binder
 * argument is accepted but not kept.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.lanletor.media.drivemode.DriveModeActivity$$ViewBinder;

public final class PlayQueueClickListener extends DebouncingOnClickListener {
    private DriveModeActivity activity;
    public PlayQueueClickListener(DriveModeActivity$$ViewBinder binder, DriveModeActivity driveModeActivity) {
        this.activity = driveModeActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.openPlayQueue();
    }
}
