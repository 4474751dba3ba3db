/*
 * Reacts to a rating from the rating dialog: it closes the dialog, sends ratings of four stars or
 * more to the app's store page and lower ones to FeedbackActivity, then records the rating as an
 * Answers event.
 */
package unnamed;

import android.content.Intent;
import android.widget.RatingBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.RatingEvent;
import com.lanletor.media.feedback.FeedbackActivity;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	private RatingDialog owner;

	RatingChangeListener(RatingDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		this.owner.dismiss();

		// Example: 4.0 or 4.5 open the store, while 3.5 opens feedback; fromUser is not checked,
		// so any change takes this path. The logged rating is cast to int, so 4.5 is recorded as
		// 4.
		if (rating >= 4f) {
			AppUtils.openAppStore(this.owner.context, this.owner.context.getPackageName());
		} else {
			this.owner.context.startActivity(new Intent(this.owner.context, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}

		// log the rating with Answers
		Answers.getInstance().logRating(new RatingEvent()
				.putRating((int) rating)
				.putContentName("Rate application")
				.putContentId("rate-app"));
	}
}
