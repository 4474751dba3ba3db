/*
 * Forwards a tap on the dialog's positive button to the listener's onPositive, passing along the
 * dialog it was built with.
 */
package unnamed;

import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
    private MessageDialogBuilder dialog;
    private DialogActionListener listener;

    @Override
    public final void onClick(View view) {
        this.listener.onPositive(this.dialog);
    }

    PositiveClickListener(MessageDialogBuilder dialog, DialogActionListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
}
