/*
 * Dialog that asks for a new preset name, with a text field and cancel and save buttons. Its
 * fields are package-private so SaveClickListener, DismissClickListener and ShowKeyboardTask can
 * reach them: save checks the name against PresetStore before passing it to callback, while cancel
 * only closes. nameInput is set in createView, which must run before ShowKeyboardTask or
 * SaveClickListener use it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class PresetNameDialog extends BaseDialog {
    MaterialEditText nameInput;
    PresetNameCallback callback;
    InputMethodManager inputMethodManager;
    PresetStore store;

    public PresetNameDialog(Context context, PresetNameCallback presetNameCallback) {
        super(context);
        this.store = PresetStore.getInstance(context);
        this.callback = presetNameCallback;
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        this.inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
    }

    @Override
    protected final View createView() {
        // Inflated without a parent; the title and description come from string resources.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_prompt_simple, null);
        TextView textView = (TextView) AppUtils.findView(inflate, R.id.name_title);
        TextView textView2 = (TextView) AppUtils.findView(inflate, R.id.name_description);
        textView.setText(this.context.getString(R.string.add_preset_title));
        textView2.setText(this.context.getString(R.string.add_preset_description));
        this.nameInput = (MaterialEditText) AppUtils.findView(inflate, R.id.name_input);
        // Each colour call gets a key string and a color resource.
        this.nameInput.setPrimaryColor(AppUtils.getThemeColor(this.context, "momo_loading_indicator_view_color", R.color.v2_momo_loading_indicator_view_color));
        this.nameInput.setTextColor(AppUtils.getThemeColor(this.context, "momo_title", R.color.v2_momo_title));
        this.nameInput.setHintTextColor(AppUtils.getThemeColor(this.context, "momo_text_hint_color", R.color.v2_momo_text_hint_color));
        // The field is made focusable and focused before the keyboard request, since showSoftInput
        // works on the focused view.
        this.nameInput.setFocusable(true);
        this.nameInput.setFocusableInTouchMode(true);
        this.nameInput.requestFocus();
        // Posting defers the keyboard request to the view's message queue, so it runs after this
        // method returns.
        this.nameInput.post(new ShowKeyboardTask(this));
        AppUtils.findView(inflate, R.id.btn_cancel).setOnClickListener(new DismissClickListener(this));
        AppUtils.findView(inflate, R.id.btn_save).setOnClickListener(new SaveClickListener(this));
        return inflate;
    }
}
