/*
 * Binds six VisualizerActivity fields to views found in the source by numeric id, casting each
 * view to the field's declared type. The unbinder is created from the target first and is returned
 * only after every field has been assigned.
 */
package com.lanletor.media.visualizer;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.playback.GestureDetectorView;

import unnamed.VisualizerActivityUnbinder;

public class VisualizerActivity$$ViewBinder<T extends VisualizerActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    VisualizerActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is not found, so one missing view aborts the whole bind.
    // The text argument names the field in that error.
    target.mWaveColorCheckbox = ((AppCompatCheckBox)finder.castView((View)finder.findRequiredView(source, 2131624243, "field 'mWaveColorCheckbox'"), 2131624243, "field 'mWaveColorCheckbox'"));
    target.mBgColorCheckbox = ((AppCompatCheckBox)finder.castView((View)finder.findRequiredView(source, 2131624244, "field 'mBgColorCheckbox'"), 2131624244, "field 'mBgColorCheckbox'"));
    target.mSpinner = ((Spinner)finder.castView((View)finder.findRequiredView(source, 2131624245, "field 'mSpinner'"), 2131624245, "field 'mSpinner'"));
    target.mVisualizerLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131624240, "field 'mVisualizerLayout'"), 2131624240, "field 'mVisualizerLayout'"));
    target.gestureDetectorView = ((GestureDetectorView)finder.castView((View)finder.findRequiredView(source, 2131624241, "field 'gestureDetectorView'"), 2131624241, "field 'gestureDetectorView'"));
    target.visualizerConfigContainer = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131624242, "field 'visualizerConfigContainer'"), 2131624242, "field 'visualizerConfigContainer'"));
    return unbinder;
  }
  
  /**
   * An overridable hook that lets a subclass supply its own unbinder for the target.
   */
  protected VisualizerActivityUnbinder<T> createUnbinder(T target)
  {
    return new VisualizerActivityUnbinder<>(target);
  }
}
