/*
 * Posted by PresetNameDialog to open the soft keyboard for its name field, with no flags.
 */
package unnamed;

final class ShowKeyboardTask implements Runnable {
    private PresetNameDialog dialog;

    ShowKeyboardTask(PresetNameDialog presetNameDialog) {
        this.dialog = presetNameDialog;
    }

    @Override
    public final void run() {
        this.dialog.inputMethodManager.showSoftInput(this.dialog.nameInput, 0);
    }
}
