/*
 * Calls SettingsActivity.toggleAutoDownloadLyricSettings on click; the debouncing base class
 * swallows clicks that arrive before its re-enable callback runs, keeping one tap to one toggle.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class AutoDownloadLyricToggleListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public AutoDownloadLyricToggleListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleAutoDownloadLyricSettings();
  }
}
