/*
 * Copies views from an inflated layout into the fields of an EqualizerActivity instance, one field
 * per view id. bind creates the unbinder for the target first, then looks up the toolbar, knob
 * container, switch image, preset label, seven band sliders, seven gain labels and the chart, and
 * casts each one to its field's type. It returns that same unbinder. The activity's fields must
 * stay non-private, since this class assigns them directly.
 */
package com.lanletor.media.core.equalizer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;
import com.lanletor.media.widgets.verticalseekbar.VerticalSeekBar;

import unnamed.EqualizerUnbinder;

@SuppressWarnings("ALL")
public class EqualizerActivity$$ViewBinder<T extends EqualizerActivity> implements ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these ids fails the
     * whole bind rather than leaving a field null; the quoted text names the field in that
     * failure.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made from the target before any field is set, and this same instance is
        // returned so the caller can later call unbind on it.
        EqualizerUnbinder<T> unbinder = createUnbinder(target);
        // Each assignment passes the id and the description twice, once to find the view and once
        // to cast it, so either step can report which field it was filling.
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source,
                R.id.eqToolbar, "field 'mToolbar'"),
                R.id.eqToolbar, "field 'mToolbar'");
        target.mLayoutKnob = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.layoutEqualizer, "field 'mLayoutKnob'"),
                R.id.layoutEqualizer, "field 'mLayoutKnob'");
        target.equalizerSwitcher = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.equalizerSwitcher, "field 'equalizerSwitcher'"),
                R.id.equalizerSwitcher, "field 'equalizerSwitcher'");
        target.mPresetLabel = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.presetName, "field 'mPresetLabel'"),
                R.id.presetName, "field 'mPresetLabel'");
        // The seven sliders run from the lowest band to the highest, the same order the activity
        // stores as band 0 to band 6.
        target.eqBand50hz = (VerticalSeekBar) finder.castView((View) finder.findRequiredView(source,
                R.id.eqBand50HzSlider, "field 'eqBand50hz'"),
                R.id.eqBand50HzSlider, "field 'eqBand50hz'");
        target.eqBand130hz = (VerticalSeekBar) finder.castView((View) finder.findRequiredView(source,
                R.id.eqBand130HzSlider, "field 'eqBand130hz'"),
                R.id.eqBand130HzSlider, "field 'eqBand130hz'");
        target.eqBand320hz = (VerticalSeekBar) finder.castView((View) finder.findRequiredView(source,
                R.id.eqBand320HzSlider, "field 'eqBand320hz'"),
                R.id.eqBand320HzSlider, "field 'eqBand320hz'");
        target.eqBand800hz = (VerticalSeekBar) finder.castView((View) finder.findRequiredView(source,
                R.id.eqBand800HzSlider, "field 'eqBand800hz'"),
                R.id.eqBand800HzSlider, "field 'eqBand800hz'");
        target.eqBand2khz = (VerticalSeekBar) finder.castView((View) finder.findRequiredView(source,
                R.id.eqBand2kHzSlider, "field 'eqBand2khz'"),
                R.id.eqBand2kHzSlider, "field 'eqBand2khz'");
        target.eqBand5khz = (VerticalSeekBar) finder.castView((View) finder.findRequiredView(source,
                R.id.eqBand5kHzSlider, "field 'eqBand5khz'"),
                R.id.eqBand5kHzSlider, "field 'eqBand5khz'");
        target.eqBand12p5khz = (VerticalSeekBar) finder.castView((View) finder.findRequiredView(source,
                R.id.eqBand12p5kHzSlider, "field 'eqBand12p5khz'"),
                R.id.eqBand12p5kHzSlider, "field 'eqBand12p5khz'");
        // Gain labels follow the same band order; the activity writes each slider's level text
        // into the label at the same position.
        target.eqBand50hzGainText = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.band50HzGain, "field 'eqBand50hzGainText'"),
                R.id.band50HzGain, "field 'eqBand50hzGainText'");
        target.eqBand130hzGainText = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.band130HzGain, "field 'eqBand130hzGainText'"),
                R.id.band130HzGain, "field 'eqBand130hzGainText'");
        target.eqBand320hzGainText = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.band320HzGain, "field 'eqBand320hzGainText'"),
                R.id.band320HzGain, "field 'eqBand320hzGainText'");
        target.eqBand800hzGainText = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.band800HzGain, "field 'eqBand800hzGainText'"),
                R.id.band800HzGain, "field 'eqBand800hzGainText'");
        target.eqBand2khzGainText = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.band2kHzGain, "field 'eqBand2khzGainText'"),
                R.id.band2kHzGain, "field 'eqBand2khzGainText'");
        target.eqBand5khzGainText = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.band5kHzGain, "field 'eqBand5khzGainText'"),
                R.id.band5kHzGain, "field 'eqBand5khzGainText'");
        target.eqBand12p5khzGainText = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.band12p5kHzGain, "field 'eqBand12p5khzGainText'"),
                R.id.band12p5kHzGain, "field 'eqBand12p5khzGainText'");
        // LineChart lives in this package, so no import is needed; the id must point at a view of
        // that type or the cast step fails.
        target.mLineChart = (LineChart) finder.castView((View) finder.findRequiredView(source,
                R.id.lineChartView, "field 'mLineChart'"),
                R.id.lineChartView, "field 'mLineChart'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return a different unbinder for the same target; bind returns
     * whatever this method creates.
     */
    protected EqualizerUnbinder<T> createUnbinder(T target) {
        return new EqualizerUnbinder<>(target);
    }
}
