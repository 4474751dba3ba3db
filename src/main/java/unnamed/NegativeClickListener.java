/*
 * Forwards a tap on the dialog's negative button to the listener's onNegative, passing along the
 * dialog it was built with.
 */
package unnamed;

import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    private MessageDialogBuilder dialog;
    private DialogActionListener listener;

    @Override
    public final void onClick(View view) {
        this.listener.onNegative(this.dialog);
    }

    NegativeClickListener(MessageDialogBuilder dialog, DialogActionListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
}
