package unnamed;

import android.view.View;

final class PrefixedInputOkListener implements View.OnClickListener {

    private PrefixedInputDialog dialog;

    PrefixedInputOkListener(PrefixedInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // obj carries the field's text as getText returns it. arg1 is the option index in the
        // order music, alarm, notification, ringtone.
        dialog.message.obj = dialog.input.getText();
        dialog.message.arg1 = dialog.spinner.getSelectedItemPosition();
        dialog.message.sendToTarget();
        dialog.dismiss();
    }
}
