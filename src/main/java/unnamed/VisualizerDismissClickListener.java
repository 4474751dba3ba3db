/*
 * Dialog button listener that only dismisses the dialog; the activity passed to the constructor is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanletor.media.visualizer.VisualizerActivity;

public final class VisualizerDismissClickListener implements DialogInterface.OnClickListener {
  public VisualizerDismissClickListener(VisualizerActivity activity) {

  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
  }
}
