/*
 * Calls SettingsActivity.toggleShakeSettings on click; DebouncingOnClickListener swallows clicks
 * arriving before its re-enable callback runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class ShakeToggleListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public ShakeToggleListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleShakeSettings();
  }
}
