/*
 * Checkbox listener that ignores the new checked state, flips the activity's speed value and
 * refreshes the visualizer.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lanletor.media.visualizer.VisualizerActivity;

public final class VisualizerBgColorListener implements CompoundButton.OnCheckedChangeListener {
  public VisualizerBgColorListener(VisualizerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton checkableView, boolean isChecked) {
    // 0 becomes 1 and any other value becomes 0, so a speed of 3 resets to 0.
    VisualizerActivity.setSpeed(this.activity, VisualizerActivity.getSpeed(this.activity) == 0 ? 1 : 0);
    VisualizerActivity.refreshVisualizer(this.activity);
  }

  private VisualizerActivity activity;
}
