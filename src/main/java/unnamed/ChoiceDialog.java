/*
 * Shows a three-button choice dialog that reports the pick through a caller-supplied Message. Each
 * button's listener puts that button's view id into arg1, sends the message to its target and
 * dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

public final class ChoiceDialog extends BaseDialog {

    /**
     * Package-visible so the three click listeners can fill it in and send it.
     */
    Message message;

    public ChoiceDialog(Context context, Message message) {
        super(context);
        this.message = message;
    }

    @Override
    protected final View createView() {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_choice_dialog, null);
        AppUtils.findView(root, R.id.btn_choice_first).setOnClickListener(
                new ChoiceFirstClickListener(this));
        AppUtils.findView(root, R.id.btn_choice_second).setOnClickListener(
                new ChoiceSecondClickListener(this));
        AppUtils.findView(root, R.id.btn_choice_third).setOnClickListener(
                new ChoiceThirdClickListener(this));
        return root;
    }
}
