/*
 * Handles the third button: writes btn_choice_third's id into the message's arg1, sends it, then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class ChoiceThirdClickListener implements View.OnClickListener {

    private ChoiceDialog dialog;

    ChoiceThirdClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.message.arg1 = R.id.btn_choice_third;
        dialog.message.sendToTarget();
        dialog.dismiss();
    }
}
