/*
 * Runnable posted by BaseDialog.dismiss that closes the dialog on the UI thread, or does nothing
 * if it was never created.
 */
package unnamed;

final class DismissDialogTask implements Runnable {
    private BaseDialog owner;

    DismissDialogTask(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
