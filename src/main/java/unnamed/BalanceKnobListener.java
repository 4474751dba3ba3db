/*
 * Handles turns of a balance knob on the equalizer screen. The knob percentage is scaled down and
 * passed with this listener's channel to the activity. The activity's left and right ratios for
 * that channel then go to its media player. Finally the raw percentage and the activity's left and
 * right volumes are written through the settings editor. Any exception replaces the activity's
 * media player with the one from PlaybackService. State changes are ignored.
 */
package unnamed;

import com.lanletor.media.core.equalizer.EqualizerActivity;
import com.lanletor.media.widgets.knob.RoundKnobButton;

/**
 * 均衡旋钮监听器
 */
public final class BalanceKnobListener implements
        RoundKnobButton.RoundKnobButtonListener {

    private EqualizerActivity activity;

    /**
     * Fixed at construction and passed on every rotation, so one listener instance serves one
     * channel.
     */
    private int channel;

    /**
     * 均衡旋钮监听器
     *
     * @param activity EqualizerActivity
     * @param channel  channel
     */
    public BalanceKnobListener(EqualizerActivity activity, int channel) {

        super();
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final void onRotate(int percentage) {

        try {

            // Truncating division shrinks the 0–100 knob range: 100 gives 30, 50 gives 15 (50 /
            // 3.33 = 15.015).
            int angle = (int) (percentage / 3.33);

            EqualizerActivity.updateBalance(this.activity, angle, this.channel);

            // The player may not exist yet, so the volume push is skipped rather than risk a null
            // call.
            if (EqualizerActivity.getMediaPlayer(this.activity) != null) {

                EqualizerActivity.getMediaPlayer(this.activity).setVolume(
                        EqualizerActivity.getLeftVolumeRatio(this.activity, this.channel),
                        EqualizerActivity.getRightVolumeRatio(this.activity, this.channel)
                );
            }

            // The raw percentage is stored, not the scaled value, so the knob can be restored at
            // its own position.
            EqualizerActivity.getSettings(this.activity).editor.putInt("balance_effect", percentage).apply();

            EqualizerSettings settings1 = EqualizerActivity.getSettings(this.activity);

            float upperGain = EqualizerActivity.getLeftVolume(this.activity);

            settings1.editor.putFloat("left_volume", upperGain).apply();

            EqualizerSettings settings2 = EqualizerActivity.getSettings(this.activity);

            float lowerGain = EqualizerActivity.getRightVolume(this.activity);

            settings2.editor.putFloat("right_volume", lowerGain).apply();

        } catch (Exception e) {

            // Reached when any step above throws, including the player or settings lookups.
            EqualizerActivity.setMediaPlayer(this.activity, PlaybackService.getMediaPlayer());
        }
    }

    @Override
    public final void onStateChange(boolean state) {

    }

}
