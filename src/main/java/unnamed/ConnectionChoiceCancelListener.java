/*
 * Cancel button handler that closes the connection choice dialog through its dismiss, without
 * saving any option.
 */
package unnamed;

import android.view.View;

final class ConnectionChoiceCancelListener implements View.OnClickListener {
	private ConnectionChoiceDialog dialog;

	ConnectionChoiceCancelListener(ConnectionChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
