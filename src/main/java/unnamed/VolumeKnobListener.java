package unnamed;

import android.media.AudioManager;

import com.lanletor.media.core.equalizer.EqualizerActivity;
import com.lanletor.media.widgets.knob.RoundKnobButton;

/**
 * 音量旋钮监听器
 */
public final class VolumeKnobListener implements
        RoundKnobButton.RoundKnobButtonListener {

    private EqualizerActivity activity;

    /**
     * 音量旋钮监听器
     *
     * @param activity EqualizerActivity
     */
    public VolumeKnobListener(EqualizerActivity activity) {

        super();
        this.activity = activity;
    }

    /**
     * Maps a percentage to a music stream volume, scaled by the stream's maximum volume and
     * truncated: with a maximum of 15, 100 gives 15 and 50 gives 7. Flag 0 shows no volume UI.
     */
    @Override
    public final void onRotate(int percentage) {

        try {

            AudioManager audioManager = EqualizerActivity.getAudioManager(this.activity);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, percentage * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, 0);

        } catch (Exception e) {

        }
    }

    @Override
    public final void onStateChange(boolean state) {

    }

}
