/*
 * Implements LoadProgressListener, but only onLoadProgress acts: each call reads the music stream
 * volume, sets it to that plus delta and shows the system volume UI.
 */
package unnamed;

import android.media.AudioManager;

import com.lanletor.media.playback.PlaybackActivity;

/**
 * Turns the player's vertical drag steps into music-volume steps.
 */
public final class VolumeChangeListener implements LoadProgressListener {
    private AudioManager audioManager;

    /**
     * The activity argument is not kept.
     */
    public VolumeChangeListener(PlaybackActivity activity, AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadProgress(int delta) {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // delta may be negative: with volume 7 and delta -2, volume 5 is requested.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume + delta, AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public final void onLoadEnd() {
    }
}
