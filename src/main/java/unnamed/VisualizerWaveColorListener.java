/*
 * Checkbox listener that ignores the checked state, flips the activity's color index and refreshes
 * the visualizer.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lanletor.media.visualizer.VisualizerActivity;

public final class VisualizerWaveColorListener implements CompoundButton.OnCheckedChangeListener {
  public VisualizerWaveColorListener(VisualizerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean isChecked) {
    // Index 0 becomes 1 and any other index becomes 0, so 2 resets to 0.
    VisualizerActivity.setColorIndex(this.activity, VisualizerActivity.getColorIndex(this.activity) == 0 ? 1 : 0);
    VisualizerActivity.refreshVisualizer(this.activity);
  }

  private VisualizerActivity activity;
}
