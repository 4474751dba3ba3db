/*
 * Calls onDownloadLyricChecked on the held SettingsActivity for each accepted click. The
 * debouncing base class drops taps that arrive too quickly, so one tap gives one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class SettingsDownloadLyricClickListener extends DebouncingOnClickListener {

	private SettingsActivity activity;

	public SettingsDownloadLyricClickListener(SettingsActivity$$ViewBinder aboutActivity$$ViewBinder, SettingsActivity settingsActivity) {
		this.activity = settingsActivity;
	}

	@Override
	public void doClick(final View view) {
		activity.onDownloadLyricChecked();
	}
}
