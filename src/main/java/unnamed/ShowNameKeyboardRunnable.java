/*
 * Asks the input method manager to show the soft keyboard for the new playlist dialog's name
 * field.
 */
package unnamed;

final class ShowNameKeyboardRunnable implements Runnable {
    private NewPlaylistDialog dialog;

    ShowNameKeyboardRunnable(NewPlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.inputMethodManager.showSoftInput(this.dialog.nameInput, 0);
    }
}
