/*
 * Forwards debounced clicks to the held AboutActivity's gotoFacebook. The base class filters rapid
 * repeat clicks, so doClick runs only for clicks it accepts.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.AboutActivity;
import com.lanletor.media.settings.AboutActivity$$ViewBinder;

public final class AboutFacebookClickListener extends DebouncingOnClickListener {

	private AboutActivity activity;

	public AboutFacebookClickListener(final AboutActivity$$ViewBinder viewBinder, final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(final View view) {
		this.activity.gotoFacebook();
	}
}
