/*
 * Callbacks for MessageDialogBuilder's two buttons, each given the clicked dialog.
 */
package unnamed;

public interface DialogActionListener {
    void onNegative(MessageDialogBuilder messageDialogBuilder);

    void onPositive(MessageDialogBuilder messageDialogBuilder);
}
