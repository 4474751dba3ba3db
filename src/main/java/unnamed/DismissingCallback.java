/*
 * Dialog action callback that dismisses the message dialog on both the positive and the negative
 * button and does nothing else.
 */
package unnamed;

import com.lanletor.media.song.edittag.EditTagActivity;

public final class DismissingCallback implements DialogActionListener {

    public DismissingCallback(EditTagActivity activity) {}

    @Override
    public final void onPositive(MessageDialogBuilder messageDialogBuilder) {
        messageDialogBuilder.dismiss();
    }

    @Override
    public final void onNegative(MessageDialogBuilder messageDialogBuilder) {
        messageDialogBuilder.dismiss();
    }
}
