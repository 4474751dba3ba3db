/*
 * Connects the bass boost knob to the equalizer settings. Rotation stores a scaled strength and
 * reapplies the boost, but only while boost is enabled. Toggling the knob's state stores the new
 * enabled flag through the activity and then reapplies the boost.
 */
package unnamed;

import com.lanletor.media.core.equalizer.EqualizerActivity;
import com.lanletor.media.widgets.knob.RoundKnobButton;

/**
 * 重低音旋钮监听器
 */
public final class BassBoostKnobListener implements
        RoundKnobButton.RoundKnobButtonListener {

    private EqualizerActivity activity;

    /**
     * 重低音旋钮监听器
     *
     * @param activity EqualizerActivity
     */
    public BassBoostKnobListener(EqualizerActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public final void onRotate(int percentage) {

        // While boost is off, turning the knob changes nothing and stores nothing.
        if (EqualizerActivity.getSettings(this.activity).isBassBoostEnabled()) {

            EqualizerSettings settings = EqualizerActivity.getSettings(this.activity);

            // Scales the 0–100 knob range by ten: 100 gives 1000 and 37 gives 370.
            int bassEffect = percentage * 10;

            settings.editor.putInt("bboost_progress", bassEffect);

            EditorCompat.applyEdit(settings.editor);

            // Runs after the edit is applied, so the boost is reapplied with the strength just
            // written.
            EqualizerActivity.getSettings(this.activity).applyBassBoost();
        }
    }

    @Override
    public final void onStateChange(boolean state) {

        EqualizerActivity.applyBassBoostEnabled(this.activity, state);

        // Reapplied after the flag changes, in both directions.
        EqualizerActivity.getSettings(this.activity).applyBassBoost();
    }
}
