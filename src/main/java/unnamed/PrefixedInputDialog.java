/*
 * Lets the user edit a name that starts as a fixed prefix, a space and one of four option labels
 * chosen in a spinner. Changing the spinner rewrites the text only while it still equals the last
 * generated text, so anything the user typed survives. OK sends the text and chosen index through
 * the message, while cancel only dismisses. createView must build options and the spinner before
 * its first updateInput call, which reads both.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

public final class PrefixedInputDialog extends BaseDialog {

    private View.OnClickListener okListener = new PrefixedInputOkListener(this);
    private ArrayList<String> options;
    private View.OnClickListener cancelListener = new PrefixedInputCancelListener(this);
    private String prefix;
    /**
     * Index of the option whose label was last written into the field; updateInput compares the
     * current text against it.
     */
    private int selectedIndex;
    EditText input;
    Spinner spinner;
    Message message;


    public PrefixedInputDialog(Context context, String prefix, Message message) {
        super(context);
        this.prefix = prefix;
        this.message = message;
    }

    @Override
    protected final View createView() {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_editprefix_dialog, null);
        // The list order fixes the index sent as arg1: 0 cut, 1 copy, 2 delete, 3 edit info.
        this.options = new ArrayList<>();
        options.add(context.getString(R.string.menu_cut));
        options.add(context.getString(R.string.menu_copy));
        options.add(context.getString(R.string.menu_delete));
        options.add(context.getString(R.string.menu_edit_info));
        this.input = (EditText) AppUtils.findView(root, R.id.tv_rename);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.context,
                android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner = (Spinner) AppUtils.findView(root, R.id.spinner_prefix);
        spinner.setAdapter(adapter);
        // Index 3 is the fourth option, menu_edit_info (Ringtone). selectedIndex matches it so the first
        // check in updateInput compares against this default.
        spinner.setSelection(3);
        this.selectedIndex = 3;
        // false forces the first text, e.g. prefix "Song" gives "Song " followed by the ringtone
        // label.
        updateInput(false);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        AppUtils.findView(root, R.id.btn_rename_ok).setOnClickListener(this.okListener);
        AppUtils.findView(root, R.id.btn_rename_cancel).setOnClickListener(this.cancelListener);
        return root;
    }

    // Replaces the text with prefix and selected option; when check is set, only if the user has not edited it.
    void updateInput(boolean check) {
        // With prefix "Song", a field still reading "Song " plus the label at selectedIndex is
        // rewritten to the new label. If the user changed the text, the method returns and
        // selectedIndex stays put, so later spinner changes keep leaving the text alone until it
        // matches again.
        if (check) {
            boolean checkSaved = true;
            if ((prefix + " " + options.get(selectedIndex))
                    .contentEquals(input.getText())) {
                checkSaved = true;
            } else {
                checkSaved = false;
            }
            if (!checkSaved) {
                return;
            }
        }
        int selection = spinner.getSelectedItemPosition();
        String fix = options.get(selection);
        input.setText(prefix + " " + fix);
        selectedIndex = spinner.getSelectedItemPosition();
    }
}
