/*
 * Butter Knife unbinder that nulls VisualizerActivity's two color checkboxes, spinner, visualizer
 * layout, gesture view and config container, then drops the activity; unbinding again throws
 * IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.visualizer.VisualizerActivity;

public final class VisualizerActivityUnbinder<T extends VisualizerActivity> implements Unbinder {
  public VisualizerActivityUnbinder(T paramT) {
    this.target = paramT;
  }

  @Override
  public final void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target.mWaveColorCheckbox = null;
    this.target.mBgColorCheckbox = null;
    this.target.mSpinner = null;
    this.target.mVisualizerLayout = null;
    this.target.gestureDetectorView = null;
    this.target.visualizerConfigContainer = null;
    this.target = null;
  }

  private T target;
}
