/*
 * Builds an AlertDialog of option labels. The constructor copies the items and sorts them with
 * DescendingComparator, createDialog() builds the dialog and keeps a reference to it, and
 * dismiss() closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of options, highest priority first, shown in a dialog that reports the chosen option.
 */
public final class OptionsDialog {
    private final Context context;
    private final List<SortableItem> items;
    private final DialogInterface.OnClickListener listener;
    private AlertDialog dialog;

    public OptionsDialog(Context context, List<SortableItem> items, DialogInterface.OnClickListener listener) {
        this.context = context;
        // Copied so that the sort does not reorder the caller's list.
        this.items = new ArrayList<>(items);
        this.listener = listener;
        Collections.sort(this.items, new DescendingComparator(this));
    }

    /**
     * The listener's which argument indexes this sorted list, not the caller's original order.
     */
    public AlertDialog createDialog() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).label;
        }
        dialog = new AlertDialog.Builder(context).setItems(labels, listener)
                .setNegativeButton(android.R.string.cancel, new DismissClickListener2(this)).create();
        return dialog;
    }

    public void dismiss() {
        // Does nothing if createDialog has not been called yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
