/*
 * Load listener whose only action is in onLoadEnd: each call flips the activity between showing
 * its config with enabled true and hiding it with enabled false; start and progress events are
 * ignored.
 */
package unnamed;

import com.lanletor.media.visualizer.VisualizerActivity;

public final class VisualizerToggleListener implements LoadProgressListener {
  public VisualizerToggleListener(VisualizerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoadEnd() {
    if (VisualizerActivity.isEnabled(this.activity)) {
      VisualizerActivity.hideConfig(this.activity);
      VisualizerActivity.setEnabled(this.activity, false);
    } else {
      VisualizerActivity.showConfig(this.activity);
      VisualizerActivity.setEnabled(this.activity, true);
    }
  }

  @Override
  public final void onLoadProgress(int progress) {

  }

  @Override
  public final void onLoadStart() {

  }

  private VisualizerActivity activity;
}
