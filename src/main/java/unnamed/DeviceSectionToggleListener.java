/*
 * Opens or closes the device section of SettingsActivity per click, choosing the branch from
 * mDeviceSettings.isOpened and updating mDeviceIcon to the collapse or expand drawable.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.settings.SettingsActivity;

public final class DeviceSectionToggleListener implements View.OnClickListener {
  private SettingsActivity target;

  public DeviceSectionToggleListener(SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    if (target.mDeviceSettings.isOpened()) {
      target.mDeviceSettings.hide();
      target.mDeviceIcon.setImageDrawable(AppUtils.loadDrawable(target, "momo_ic_collapse", 2130837914));
      // Without this return the section would be shown again right after being hidden.
      return;
    }
    target.mDeviceSettings.show();
    target.mDeviceIcon.setImageDrawable(AppUtils.loadDrawable(target, "momo_ic_expand", 2130837915));
  }
}
