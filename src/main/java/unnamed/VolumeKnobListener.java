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
     * Maps a percentage to a music stream volume by dividing by 6.66 and truncating: 100 gives 15
     * and 50 gives 7. Flag 0 shows no volume UI.
     */
    @Override
    public final void onRotate(int percentage) {

        try {

            EqualizerActivity.getAudioManager(this.activity).setStreamVolume(AudioManager.STREAM_MUSIC, (int) (percentage / 6.66), 0);

        } catch (Exception e) {

        }
    }

    @Override
    public final void onStateChange(boolean state) {

    }

}
