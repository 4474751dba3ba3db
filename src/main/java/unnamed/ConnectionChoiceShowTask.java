/*
 * Builds and shows the connection choice dialog on the thread it is posted to, normally the UI
 * thread. It inflates the dialog layout, tints the radio buttons, checks the button matching the
 * stored network chooser value, then attaches the check and cancel listeners. The AlertDialog is
 * created only on the first run and reused afterwards.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

public final class ConnectionChoiceShowTask implements Runnable {
	private ConnectionChoiceDialog dialog;

	public ConnectionChoiceShowTask(ConnectionChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = this.dialog.builder;
		View view = LayoutInflater.from(this.dialog.context).inflate(
				2130903168, null, false);
		RadioGroup radioGroup = (RadioGroup) AppUtils.findView(view,
				R.id.dialog_connection_choice_radio_group);
		// Every child of the group must be an AppCompatRadioButton, or the cast throws.
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			WindowUtils.tintRadioButtons(this.dialog.context,
					(AppCompatRadioButton) radioGroup.getChildAt(i));
		}
		int networkChooser = AppSettings3.getNetworkChooser();
		int option;
		// Mirrors the check listener's mapping: 0 wifi, 1 cellular, 2 both; any other stored value
		// shows wifi.
		switch (networkChooser) {
		case 0:
			option = R.id.dialog_connection_choice_radio_button_wifi;
			break;
		case 1:
			option = R.id.dialog_connection_choice_radio_button_cellular;
			break;
		case 2:
			option = R.id.dialog_connection_choice_radio_button_both;
			break;
		default:
			option = R.id.dialog_connection_choice_radio_button_wifi;
			break;
		}
		radioGroup.check(option);
		// The listener is attached after check, so preselecting the stored option neither saves
		// nor dismisses.
		radioGroup.setOnCheckedChangeListener(new ConnectionChoiceCheckListener(
				this.dialog, view));
		AppUtils.findView(view, R.id.dialog_cancel).setOnClickListener(
				new ConnectionChoiceCancelListener(this.dialog));
		builder.setView(view);
		// Later runs reuse the dialog created here; the zero ColorDrawable gives its window a
		// transparent background.
		if (this.dialog.dialog == null) {
			this.dialog.dialog = builder.create();
			this.dialog.dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(0));
			this.dialog.dialog.setCancelable(true);
		}
		this.dialog.dialog.show();
	}
}
