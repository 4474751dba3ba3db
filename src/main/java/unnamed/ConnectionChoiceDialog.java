/*
 * Holds the state shared by the connection choice show task, check listener and cancel listener:
 * the builder, the dialog created on first show, the context and the optional listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

public final class ConnectionChoiceDialog {
	AlertDialog.Builder builder;
	AlertDialog dialog;
	public Context context;
	public OptionSelectedListener listener;
	private AppSettings3 settings;

	public ConnectionChoiceDialog(Context context) {
		this.context = context;
		this.builder = new AlertDialog.Builder(context);
		this.builder.setCancelable(true);
		this.settings = AppSettings3.getInstance(context);
	}

	public final void dismiss() {
		// The context must be an Activity; otherwise the cast throws, the exception is printed and
		// nothing is dismissed.
		try {
			((Activity) this.context)
					.runOnUiThread(new ConnectionChoiceDismissTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
