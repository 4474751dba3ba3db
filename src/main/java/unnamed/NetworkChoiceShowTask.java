/*
 * Builds and shows the headset option dialog when run, normally on the UI thread. It inflates the
 * layout, tints each radio button, preselects the item for the stored headset option, then wires
 * the check and cancel listeners. The AlertDialog is created on the first run only and reused
 * later.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

public final class NetworkChoiceShowTask implements Runnable {
	private NetworkChoiceDialog dialog;

	public NetworkChoiceShowTask(NetworkChoiceDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = this.dialog.builder;
		View view = LayoutInflater.from(this.dialog.context).inflate(
				2130903112, null, false);
		RadioGroup radioGroup = (RadioGroup) AppUtils.findView(view,
				R.id.dialog_network_choice_group);
		// Each group child must be an AppCompatRadioButton for this cast to succeed.
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			WindowUtils.tintRadioButtons(this.dialog.context,
					(AppCompatRadioButton) radioGroup.getChildAt(i));
		}
		int mode = AppSettings3.getHeadsetOption();
		int option;
		// Stored 1 selects alarm, 2 selects music; any other value, such as 0, selects alarm.
		switch (mode) {
		case 1:
			option = R.id.dialog_network_choice_item_alarm;
			break;
		case 2:
			option = R.id.dialog_network_choice_item_music;
			break;
		default:
			option = R.id.dialog_network_choice_item_alarm;
			break;
		}
		radioGroup.check(option);
		// Registering after check keeps the preselection from saving the option or dismissing the
		// dialog.
		radioGroup.setOnCheckedChangeListener(new NetworkChoiceCheckListener(
				this.dialog, view));
		AppUtils.findView(view, R.id.dialog_cancel).setOnClickListener(
				new NetworkChoiceCancelListener(this.dialog));
		builder.setView(view);
		// Created once with a transparent window background and reused on every later show.
		if (this.dialog.dialog == null) {
			this.dialog.dialog = builder.create();
			this.dialog.dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(0));
			this.dialog.dialog.setCancelable(true);
		}
		this.dialog.dialog.show();
	}
}
