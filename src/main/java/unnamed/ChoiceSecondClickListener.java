/*
 * Handles the second button: writes btn_choice_second's id into the message's arg1, sends it, then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class ChoiceSecondClickListener implements View.OnClickListener {

    private ChoiceDialog dialog;

    ChoiceSecondClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.message.arg1 = R.id.btn_choice_second;
        dialog.message.sendToTarget();
        dialog.dismiss();
    }
}
