package unnamed;

import com.lanletor.media.playback.PlaybackActivity;

public final class QuickActionCallback implements Runnable {
    private PlaybackActivity activity;

    public QuickActionCallback(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The menu's remove action opens the delete confirmation sheet.
        PlaybackActivity.getDeleteSheet(activity).toggle();
    }
}
