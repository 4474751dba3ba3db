/*
 * Forwards each accepted click to SettingsActivity.setShakeSensitive. Taps that follow another too
 * closely are dropped by the debouncing base class, so the handler runs once per burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class SettingsShakeSensitiveClickListener extends DebouncingOnClickListener {

	private SettingsActivity activity;

	public SettingsShakeSensitiveClickListener(SettingsActivity$$ViewBinder aboutActivity$$ViewBinder, SettingsActivity holder) {
		activity = holder;
	}

	@Override
	public void doClick(final View view) {
		activity.setShakeSensitive();
	}
}
