/*
 * Dialog button listener that ignores which button was pressed and passes its activity to
 * AppUtils.onVisualizerConfirmed.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanletor.media.visualizer.VisualizerActivity;

public final class VisualizerOkClickListener implements DialogInterface.OnClickListener {
  public VisualizerOkClickListener(VisualizerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    AppUtils.onVisualizerConfirmed(this.activity);
  }

  private VisualizerActivity activity;
}
