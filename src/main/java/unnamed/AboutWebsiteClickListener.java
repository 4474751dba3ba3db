/*
 * Calls getoWebsite on the held AboutActivity for each accepted click. Because the base class
 * debounces, quick repeated taps reach doClick only once rather than opening the target
 * repeatedly.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.AboutActivity;
import com.lanletor.media.settings.AboutActivity$$ViewBinder;

public final class AboutWebsiteClickListener  extends DebouncingOnClickListener {
	private AboutActivity activity;

	public AboutWebsiteClickListener(final AboutActivity$$ViewBinder viewBinder, final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doClick(final View view) {
		this.activity.getoWebsite();
	}

}
