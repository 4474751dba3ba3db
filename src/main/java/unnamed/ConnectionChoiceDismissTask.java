/*
 * Posted to the UI thread to dismiss the dialog; does nothing if it was never created.
 */
package unnamed;

final class ConnectionChoiceDismissTask implements Runnable {
	private ConnectionChoiceDialog dialog;

	ConnectionChoiceDismissTask(ConnectionChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (this.dialog.dialog != null) {
			this.dialog.dialog.dismiss();
		}
	}
}
