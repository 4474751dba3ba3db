/*
 * Invokes SettingsActivity.makeSecondShortcutForDriveMode for a click; repeated taps before the
 * debouncing base class re-enables are ignored, so one burst gives one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class SecondShortcutDriveModeListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public SecondShortcutDriveModeListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.makeSecondShortcutForDriveMode();
  }
}
