/*
 * Sends a click to SettingsActivity.toggleAutoDownloadCoverSettings through
 * DebouncingOnClickListener, which ignores further clicks until its posted re-enable runs, so a
 * quick double tap toggles the setting once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class AutoDownloadCoverToggleListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public AutoDownloadCoverToggleListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleAutoDownloadCoverSettings();
  }
}
