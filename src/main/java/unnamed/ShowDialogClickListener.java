/*
 * Dialog button handler that asks the owning OptionsDialog for a dialog through createDialog and
 * shows it at once.
 */
package unnamed;

import android.content.DialogInterface;

final class ShowDialogClickListener implements DialogInterface.OnClickListener {
	private OptionsDialog owner;

	ShowDialogClickListener(OptionsDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.createDialog().show();
	
	}
}
