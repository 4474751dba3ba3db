/*
 * Cancel button handler that closes the headset option dialog through its dismiss, saving nothing.
 */
package unnamed;

import android.view.View;

final class NetworkChoiceCancelListener implements View.OnClickListener {
	private NetworkChoiceDialog dialog;

	NetworkChoiceCancelListener(NetworkChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
