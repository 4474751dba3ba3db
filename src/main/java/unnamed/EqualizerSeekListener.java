/*
 * Handles progress changes on a band seek bar. Each move relabels the preset as custom, sets the
 * live equalizer band, updates the gain text, saves the position and preset name, then redraws the
 * chart and shows the reset item.
 */
package unnamed;

import android.widget.SeekBar;

import com.lanletor.media.core.equalizer.EqualizerActivity;

public final class EqualizerSeekListener implements SeekBar.OnSeekBarChangeListener {
    private EqualizerActivity activity;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Any exception is swallowed, and the steps after the failing one are skipped.
        try {
            this.activity.mPresetLabel.setText(this.activity.getString(R.string.eq_custom_preset));
            // 2000000 mHz is 2 kHz, index 4 of EqualizerSettings.bandFrequencies, which is why the
            // position is saved with setBand4Progress.
            EqualizerActivity.getSettings(this.activity).applyBandLevel(2000000, i);
            EqualizerActivity.callShowGainText(this.activity, this.activity.eqBand2khzGainText, i);
            EqualizerActivity.getSettings(this.activity).setBand4Progress(i);
            EqualizerActivity.getSettings(this.activity).setPresetName(this.activity.getString(R.string.eq_custom_preset));
            // The chart must be redrawn after the save, because getBandLevels reads the stored
            // preferences.
            this.activity.mLineChart.setChartData(EqualizerActivity.getSettings(this.activity).getBandLevels());
            EqualizerActivity.showResetItem(this.activity);
        } catch (Exception e) {
        }
    }

    public EqualizerSeekListener(EqualizerActivity equalizerActivity) {
        this.activity = equalizerActivity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
