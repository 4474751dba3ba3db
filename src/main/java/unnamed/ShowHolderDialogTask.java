/*
 * Shows a DialogHolder's dialog: the layout is inflated into the builder on each run, while the
 * dialog itself, its transparent window background and outside-touch cancel are set up only on the
 * first run.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

public final class ShowHolderDialogTask implements Runnable {
	private DialogHolder holder;
	public ShowHolderDialogTask(DialogHolder holder) {
		this.holder = holder;
		
	}

	@Override
	public final void run() {
		holder.builder.setView(LayoutInflater.from(holder.context).inflate(2130903156, null, false));

		if (holder.dialog == null) {
			holder.dialog = holder.builder.create();

			holder.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			holder.dialog.setCanceledOnTouchOutside(true);
		}
		// The window animation style is reapplied on every show, not only at creation.
		holder.dialog.getWindow().getAttributes().windowAnimations = 2131362195;
		holder.dialog.show();
		
	}
}
