/*
 * Dialog click listener that ignores which button was pressed and hands the main activity to
 * AppUtils.handleDialogConfirm.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanletor.media.activities.MainActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private MainActivity activity;

    public ConfirmClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.handleDialogConfirm(activity);
    }
}
