/*
 * Saves the headset option picked in the choice dialog and reports it: each check dismisses the
 * dialog, maps the checked id to 1 or 2, stores it with AppSettings3.setHeadsetOption, and passes
 * option and label on.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class NetworkChoiceCheckListener implements RadioGroup.OnCheckedChangeListener {
	private NetworkChoiceDialog dialog;
	private View view;

	NetworkChoiceCheckListener(NetworkChoiceDialog dialog, View view) {
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		this.dialog.dismiss();
		int option;
		switch (checkedId) {
		case R.id.dialog_network_choice_item_alarm:
			option = 1;
			break;
		case R.id.dialog_network_choice_item_music:
			option = 2;
			break;
		// Unknown ids fall back to 1, matching the show task's default.
		default:
			option = 1;
			break;
		}
		RadioButton radioButton = (RadioButton) AppUtils.findView(
				this.view, checkedId);
		AppSettings3.setHeadsetOption(option);
		if (this.dialog.listener != null) {
			this.dialog.listener
					.onModeSelected(option, radioButton.getText().toString());
		}
	}
}
