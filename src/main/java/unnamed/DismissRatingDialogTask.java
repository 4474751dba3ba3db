/*
 * Runnable that RatingDialog.dismiss posts to the UI thread to close its dialog, if one exists.
 */
package unnamed;

final class DismissRatingDialogTask implements Runnable {
	private RatingDialog owner;

	DismissRatingDialogTask(RatingDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.dialog != null) {
			owner.dialog.dismiss();
			
		}
	}
}
