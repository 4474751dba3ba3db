/*
 * Base for cancelable alert dialogs whose content view comes from subclasses; showing and
 * dismissing are posted to the UI thread through ShowDialogTask and DismissDialogTask, which read
 * and fill the builder and dialog fields.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public abstract class BaseDialog {

	protected AlertDialog.Builder builder;
	/**
	 * Stays null until ShowDialogTask first creates it; until then DismissDialogTask skips the
	 * dismiss.
	 */
	protected AlertDialog dialog;

	public Context context;

	public BaseDialog(Context context) {
		this.context = context;
		this.builder = new AlertDialog.Builder(this.context);
		this.builder.setCancelable(true);
	}

	protected abstract View createView();

	/**
	 * The context must be an Activity, because the cast is needed to reach runOnUiThread; any
	 * other context throws ClassCastException here.
	 */
	public final void show2() {
		((Activity) context).runOnUiThread(new ShowDialogTask(this));
	}

	/**
	 * The callers name the same show step three more ways.
	 */
	public final void show() {
		show2();
	}

	public final void showDialog() {
		show2();
	}

	public final void showPopup() {
		show2();
	}

	public final void dismiss() {
		((Activity) this.context).runOnUiThread(new DismissDialogTask(this));
	}

}
