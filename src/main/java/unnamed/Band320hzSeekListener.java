/*
 * Handles one equalizer SeekBar by passing the identifier 320000 with the progress to the settings
 * and showing the gain text. It also records the progress in band slot 2, replaces the preset
 * label and the stored preset name with a fixed string resource, redraws the chart and shows the
 * reset item. Exceptions are swallowed, so a failing step skips only the steps after it.
 */
package unnamed;

import android.widget.SeekBar;

import com.lanletor.media.core.equalizer.EqualizerActivity;

/**
 * 波段 320 Hz SeekBar 监听器
 */
public final class Band320hzSeekListener implements SeekBar.OnSeekBarChangeListener {

    private EqualizerActivity activity;

    /**
     * 波段 320 Hz SeekBar 监听器
     *
     * @param activity EqualizerActivity
     */
    public Band320hzSeekListener(EqualizerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        try {

            this.activity.mPresetLabel.setText(this.activity.getString(2131165398));

            EqualizerActivity.getSettings(this.activity).applyBandLevel(320000, progress);

            EqualizerActivity.callShowGainText(this.activity, this.activity.eqBand320hzGainText, progress);

            EqualizerActivity.getSettings(this.activity).setBand2Progress(progress);

            EqualizerActivity.getSettings(this.activity).setPresetName(this.activity.getString(2131165398));

            // The chart is refreshed after the settings writes above, so it reads them instead of
            // stale levels.
            this.activity.mLineChart.setChartData(EqualizerActivity.getSettings(this.activity).getBandLevels());

            EqualizerActivity.showResetItem(this.activity);

        } catch (Exception e) {

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
