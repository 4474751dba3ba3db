/*
 * Saves the connection option a user picks and reports it. Each check closes the dialog, turns the
 * checked button's label into 0, 1 or 2, stores it with AppSettings3.setNetworkChooser, then calls
 * the dialog's listener if one is set.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

final class ConnectionChoiceCheckListener implements RadioGroup.OnCheckedChangeListener {
	private ConnectionChoiceDialog dialog;
	private View view;

	ConnectionChoiceCheckListener(ConnectionChoiceDialog dialog, View view) {
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		this.dialog.dismiss();
		RadioButton radioButton = (RadioButton) AppUtils.findView(
				this.view, checkedId);
		// The chosen option is derived from the checked button's label
		int option;
		// Example: a button labelled Cellular Network Only gives 1; any label other than the two
		// tested ones gives 0.
		if (TextUtils.equals(radioButton.getText(),
				"Cellular Network Only")) {
			option = 1;
		} else if (TextUtils.equals(radioButton.getText(),
				"Wifi and Cellular Network")) {
			option = 2;
		} else {
			option = 0;
		}
		AppSettings3.setNetworkChooser(option);
		if (this.dialog.listener != null) {
			this.dialog.listener.onModeSelected(option, radioButton.getText()
					.toString());
		}
	}
}
