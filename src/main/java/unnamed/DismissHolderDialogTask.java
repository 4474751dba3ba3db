/*
 * Closes a DialogHolder's dialog when run; if no dialog has been created yet, the run does
 * nothing.
 */
package unnamed;

public final class DismissHolderDialogTask implements Runnable {
	private DialogHolder holder;

	public DismissHolderDialogTask(DialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		if (holder.dialog != null) {
			holder.dialog.dismiss();
			
		}
	}
}
