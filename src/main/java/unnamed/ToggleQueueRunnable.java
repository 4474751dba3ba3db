/*
 * Runnable that, when run, passes its held activity to the static
 * PlaybackActivity.toggleQueueSheet. This lets the call be posted or delayed.
 */
package unnamed;

import com.lanletor.media.playback.PlaybackActivity;

public final class ToggleQueueRunnable implements Runnable {
    private PlaybackActivity activity;

    public ToggleQueueRunnable(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaybackActivity.toggleQueueSheet(activity);
    }
}
