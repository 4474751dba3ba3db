/*
 * Wraps PlaybackActivity.syncArtworkSize for one activity, so the artwork resize can be handed to
 * anything that accepts a Runnable.
 */
package unnamed;

import com.lanletor.media.playback.PlaybackActivity;

public final class ArtworkSizeRunnable implements Runnable {
    private PlaybackActivity activity;

    public ArtworkSizeRunnable(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaybackActivity.syncArtworkSize(activity);
    }
}
