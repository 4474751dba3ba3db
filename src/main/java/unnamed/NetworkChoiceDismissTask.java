/*
 * Posted to the UI thread to dismiss the dialog, skipping it if none exists.
 */
package unnamed;

final class NetworkChoiceDismissTask implements Runnable {
	private NetworkChoiceDialog dialog;

	NetworkChoiceDismissTask(NetworkChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (this.dialog.dialog != null) {
			this.dialog.dialog.dismiss();
		}
	}
}
