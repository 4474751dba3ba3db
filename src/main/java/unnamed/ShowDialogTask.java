/*
 * Runs on the UI thread to show a BaseDialog: it sets a view from createView on every run, creates
 * the dialog on the first run only, then shows it; errors are dropped.
 */
package unnamed;

final class ShowDialogTask implements Runnable {
	private BaseDialog owner;

	ShowDialogTask(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		try {
			owner.builder.setView(owner.createView());

			if (owner.dialog == null) {
				owner.dialog = owner.builder.create();
				owner.dialog.setCancelable(true);
				owner.dialog.setCanceledOnTouchOutside(true);
			}

			owner.dialog.show();
		} catch (Exception ignored) {
		}
	}
}
