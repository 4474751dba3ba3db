/*
 * Closes the folder options and asks for confirmation before deleting, titling the prompt with the
 * folder's name; DeleteConfirmListener reads the folder through this listener's dialog. Failures
 * while building the prompt are ignored.
 */
package unnamed;

import android.view.View;

final class FolderDeleteClickListener implements View.OnClickListener {

    final FolderOptionsDialog dialog;

    FolderDeleteClickListener(FolderOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();

        try {
            new MessageDialogBuilder(dialog.context).inflateLayout(2130903157).setTitle(dialog.context.getString(2131165348, dialog.folder.name))
                    .setActionListener(new DeleteConfirmListener(this)).show2();
        } catch (Exception ignored) {
        }
    }
}
