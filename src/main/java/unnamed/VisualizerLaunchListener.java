/*
 * Opens the visualizer screen from the drive-mode activity when its view is clicked, starting it
 * in a new task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.lanletor.media.visualizer.VisualizerActivity;

public final class VisualizerLaunchListener implements View.OnClickListener {

    private DriveModeActivity activity;

    public VisualizerLaunchListener(DriveModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent visualizerIntent = new Intent(activity, VisualizerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(visualizerIntent);
    }

}
