/*
 * Dialog button handler that opens the system screen for granting this app the
 * draw-over-other-apps permission.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanletor.media.core.lyric.LrcActivityPreview;

public final class OverlayPermissionListener implements DialogInterface.OnClickListener {
  private LrcActivityPreview activity;

  public OverlayPermissionListener(LrcActivityPreview activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Context context = ((Context)this.activity);
    try {
      // The package: URI opens the settings page for this app directly rather than the full list
      // of apps.
      Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(new StringBuilder("package:").append(context.getPackageName()).toString()));
      // FLAG_ACTIVITY_NEW_TASK
      intent.addFlags(268435456);
      context.startActivity(intent);
    }
    catch(Exception e) {
      // If no activity can handle the intent, the error is printed and the click does nothing
      // else.
      e.printStackTrace();
    }
  }
}
