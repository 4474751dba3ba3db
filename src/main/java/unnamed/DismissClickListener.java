/*
 * Cancel handler for the name dialog; it only dismisses it, without calling the dialog's callback.
 */
package unnamed;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private PresetNameDialog dialog;

    DismissClickListener(PresetNameDialog presetNameDialog) {
        this.dialog = presetNameDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
