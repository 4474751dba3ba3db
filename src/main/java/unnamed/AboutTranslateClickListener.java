/*
 * Forwards debounced clicks to the held AboutActivity's gotoTranslate. The base class discards
 * clicks that follow another too quickly, so doClick runs only for the clicks it accepts, one call
 * each.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.AboutActivity;
import com.lanletor.media.settings.AboutActivity$$ViewBinder;

public final class AboutTranslateClickListener  extends DebouncingOnClickListener {
	private AboutActivity activity;

	public AboutTranslateClickListener(final AboutActivity$$ViewBinder aboutActivity$$ViewBinder, final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(final View view) {
		this.activity.gotoTranslate();
	}
}
