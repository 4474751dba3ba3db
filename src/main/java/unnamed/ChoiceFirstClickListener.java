/*
 * Handles the first button: writes btn_choice_first's id into the dialog message's arg1, sends it,
 * then dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class ChoiceFirstClickListener implements View.OnClickListener {

    private ChoiceDialog dialog;

    ChoiceFirstClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.message.arg1 = R.id.btn_choice_first;
        dialog.message.sendToTarget();
        dialog.dismiss();
    }
}
