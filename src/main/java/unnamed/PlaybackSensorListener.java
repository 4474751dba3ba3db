/*
 * ShakeDetector callback held by the player activity: each shake calls PlaybackService.next with
 * the activity.
 */
package unnamed;

import com.github.tbouron.shakedetector.library.ShakeDetector;
import com.lanletor.media.playback.PlaybackActivity;

/**
 * Settings > Shaking: a shake skips to the next track.
 */
public final class PlaybackSensorListener implements ShakeDetector.OnShakeListener {
    private PlaybackActivity activity;

    public PlaybackSensorListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void OnShake() {
        PlaybackService.next(activity);
    }
}
