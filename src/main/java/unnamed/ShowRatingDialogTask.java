/*
 * Shows the RatingDialog on the UI thread, passing it a newly inflated rating view on each run.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class ShowRatingDialogTask implements Runnable {
	private RatingDialog owner;

	public ShowRatingDialogTask(RatingDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.builder.setView(owner.inflateRatingView());

		// The dialog, its transparent window background and its cancelable flag are set only when
		// it is first created; later runs reuse it.
		if (owner.dialog == null) {
			owner.dialog = owner.builder.create();

			owner.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
			owner.dialog.setCancelable(true);
		}

		owner.dialog.show();
	}
}
