/*
 * Dismisses a given AlertDialog when the view this listener is attached to is clicked. The
 * fragment argument is accepted but not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;

public final class DismissDialogClickListener implements View.OnClickListener {
  private AlertDialog dialog;

  public DismissDialogClickListener(BasePlaybackFragment fragment, AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    try {
      // Any failure to dismiss is printed and does not propagate.
      this.dialog.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
