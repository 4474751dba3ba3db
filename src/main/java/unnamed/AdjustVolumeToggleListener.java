/*
 * Forwards a debounced click on its settings row to SettingsActivity.toggleAdjustVolumeSettings;
 * the DebouncingOnClickListener base drops repeat clicks before doClick is reached.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class AdjustVolumeToggleListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public AdjustVolumeToggleListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleAdjustVolumeSettings();
  }
}
