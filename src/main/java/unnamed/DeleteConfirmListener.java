package unnamed;

final class DeleteConfirmListener implements ActionCallback {

    private FolderDeleteClickListener listener;

    DeleteConfirmListener(FolderDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPositive(ActionDialog actionDialog) {
        actionDialog.dismiss();

        // Passes the folder path as the single argument to the delete task after closing the
        // dialog.
        new DeleteTracksTask(listener.dialog.context).execute(new String[]{listener.dialog.folder.path});
    }

    @Override
    public final void onNegative(ActionDialog actionDialog) {
        actionDialog.dismiss();
    }
}
