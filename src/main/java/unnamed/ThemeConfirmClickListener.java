/*
 * Handles the dialog's confirm click by passing the activity to AppUtils.onDialogConfirmed; both
 * the dialog and which button was pressed are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanletor.media.playback.PlaybackThemeActivity;

public final class ThemeConfirmClickListener implements DialogInterface.OnClickListener {
   private PlaybackThemeActivity activity;

   public ThemeConfirmClickListener(PlaybackThemeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      AppUtils.onDialogConfirmed(this.activity);
   }
}
