package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.core.equalizer.EqualizerActivity;

/**
 * Clears the activity's view references on unbind so they can be released. It may be called only
 * once per instance, because the target is dropped after the first call and a second call throws.
 */
public final class EqualizerUnbinder<T extends EqualizerActivity> implements Unbinder {

    private T target;

    public EqualizerUnbinder(T target) {

        this.target = target;
    }

    @Override
    public final void unbind() {

        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // passing silently.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mToolbar = null;
        target.mLayoutKnob = null;
        target.equalizerSwitcher = null;
        target.mPresetLabel = null;
        target.eqBand50hz = null;
        target.eqBand130hz = null;
        target.eqBand320hz = null;
        target.eqBand800hz = null;
        target.eqBand2khz = null;
        target.eqBand5khz = null;
        target.eqBand12p5khz = null;
        target.eqBand50hzGainText = null;
        target.eqBand130hzGainText = null;
        target.eqBand320hzGainText = null;
        target.eqBand800hzGainText = null;
        target.eqBand2khzGainText = null;
        target.eqBand5khzGainText = null;
        target.eqBand12p5khzGainText = null;
        target.mLineChart = null;

        // Dropping the target is what makes a later call hit the check above.
        target = null;
    }
}
