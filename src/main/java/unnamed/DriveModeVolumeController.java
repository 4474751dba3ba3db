/*
 * Turns progress offsets into music-stream volume steps; start and end need no action.
 */
package unnamed;

import android.media.AudioManager;

import com.lanletor.media.drivemode.DriveModeActivity;

public final class DriveModeVolumeController implements LoadProgressListener {

    private AudioManager audioManager;

    public DriveModeVolumeController(DriveModeActivity activity, AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadProgress(int offset) {
        // The offset is added to the current level, so at volume 7 an offset of -2 sets 5;
        // FLAG_SHOW_UI shows the system volume panel.
        int newVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + offset;

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public void onLoadEnd() {

    }
}
