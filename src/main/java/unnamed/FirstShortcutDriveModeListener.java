/*
 * Invokes SettingsActivity.makeFirstShortcutForDriveMode on a click, and the debouncing base class
 * drops follow-up taps until it re-enables, so one burst yields one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class FirstShortcutDriveModeListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public FirstShortcutDriveModeListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.makeFirstShortcutForDriveMode();
  }
}
