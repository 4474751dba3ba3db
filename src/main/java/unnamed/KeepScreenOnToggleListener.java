/*
 * Forwards a click to SettingsActivity.toggleKeepScreenOnSettings; the DebouncingOnClickListener
 * base blocks further clicks until its posted re-enable runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class KeepScreenOnToggleListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public KeepScreenOnToggleListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleKeepScreenOnSettings();
  }
}
