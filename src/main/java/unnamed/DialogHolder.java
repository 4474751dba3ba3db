/*
 * Holds a context, a cancelable builder and the lazily created dialog that ShowHolderDialogTask
 * fills and shows and DismissHolderDialogTask closes.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public final class DialogHolder {
    public Context context;

    AlertDialog.Builder builder;
    AlertDialog dialog;

    public DialogHolder(Context context) {

		this.context = context;
        this.builder = new AlertDialog.Builder(this.context);
        
	this.builder.setCancelable(true);
	}

}
