/*
 * Calls SettingsActivity.toggleDeviceBroadcastStatusLayoutSettings when its view is clicked;
 * ButterKnife's debounce flag is shared by all DebouncingOnClickListener instances, so a
 * simultaneous click on another bound view is dropped as well.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class DeviceBroadcastLayoutToggleListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public DeviceBroadcastLayoutToggleListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleDeviceBroadcastStatusLayoutSettings();
  }
}
