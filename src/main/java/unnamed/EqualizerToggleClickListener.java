/*
 * Flips the equalizer between enabled and disabled through the activity on each click. It then
 * reapplies the equalizer settings, so the new state takes effect in either direction.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.core.equalizer.EqualizerActivity;

/**
 * EQ 状态切换点击监听器
 */
public final class EqualizerToggleClickListener implements View.OnClickListener {

    private EqualizerActivity activity;

    /**
     * EQ 状态切换点击监听器
     *
     * @param activity EqualizerActivity
     */
    public EqualizerToggleClickListener(EqualizerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        if (EqualizerActivity.isEqualizerEnabled(this.activity)) {

            EqualizerActivity.disableEqualizer(this.activity);

        } else {

            EqualizerActivity.enableEqualizer(this.activity);
        }

        // Runs after either branch, so one call covers both turning on and turning off.
        EqualizerActivity.getSettings(this.activity).applyEqualizer();
    }
}
