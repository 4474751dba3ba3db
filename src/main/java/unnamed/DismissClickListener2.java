/*
 * Dialog button handler that only closes the owning OptionsDialog, whatever button index is
 * passed.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener {
	private OptionsDialog owner;

	DismissClickListener2(OptionsDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.dismiss();
		
	}
}
