/*
 * Handles the folder delete confirmation: confirming dismisses the dialog and starts a
 * DeleteTracksTask for the folder's path, reached through the click listener's options dialog;
 * declining only dismisses it.
 */
package unnamed;

final class DeleteConfirmListener implements DialogActionListener {

    private FolderDeleteClickListener listener;

    DeleteConfirmListener(FolderDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPositive(MessageDialogBuilder actionDialog) {
        actionDialog.dismiss();

        new DeleteTracksTask(listener.dialog.context).execute(new String[]{listener.dialog.folder.path});
    }

    @Override
    public final void onNegative(MessageDialogBuilder actionDialog) {
        actionDialog.dismiss();
    }
}
