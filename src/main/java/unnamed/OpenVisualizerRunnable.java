/*
 * Starts the visualizer activity with a plain Intent, without the startActivityWithAnimation
 * helper the other screen launchers use.
 */
package unnamed;

import android.content.Intent;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.visualizer.VisualizerActivity;

public final class OpenVisualizerRunnable implements Runnable {
    private MainActivity activity;

    public OpenVisualizerRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, VisualizerActivity.class));
    }
}
