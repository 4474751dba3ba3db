/*
 * Cancel button: closes the dialog without sending its message, so the handler receives nothing.
 */
package unnamed;

import android.view.View;

final class PrefixedInputCancelListener implements View.OnClickListener {

    private PrefixedInputDialog dialog;

    PrefixedInputCancelListener(PrefixedInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
