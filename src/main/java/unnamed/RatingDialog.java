/*
 * Builds a cancelable rating dialog whose view holds a RatingBar wired to RatingChangeListener;
 * ShowRatingDialogTask inflates that view and shows the dialog, and dismiss posts
 * DismissRatingDialogTask to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

public final class RatingDialog {
	public Context context;
	protected AlertDialog.Builder builder;
	protected AlertDialog dialog;

	private RatingBar ratingBar;

	public RatingDialog(Context context) {
		this.context = context;
		this.builder = new AlertDialog.Builder(this.context);
		this.builder.setCancelable(true);
	}

	@SuppressWarnings("WeakerAccess")
	public final void dismiss() {
		// Failures, such as a context that is not an Activity, are printed and not passed on to
		// the caller.
		try {
			((Activity) this.context).runOnUiThread(new DismissRatingDialogTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final View inflateRatingView() {
		// The view is inflated with no parent, so the dialog builder gives it its layout once it
		// is set as the content.
		View dialogView = (View) LayoutInflater.from(context).inflate(2130903167, null, false);
		ratingBar = (RatingBar) AppUtils.findViewById(dialogView, R.id.ratingBar);

		// If the listener cannot be attached, the dialog is asked to close, so that a rating bar
		// that reacts to nothing is not left showing.
		try {
			ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			dismiss();
		}

		return dialogView;
	}

}
