/*
 * Flips the drive mode section of SettingsActivity between shown and hidden on each click; the
 * icon gets the collapse drawable after hiding and the expand drawable after showing.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.settings.SettingsActivity;

public final class DriveModeSectionToggleListener implements View.OnClickListener {
  private SettingsActivity target;

  public DriveModeSectionToggleListener(SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    if (target.mDriveModeSettings.isOpened()) {
      target.mDriveModeSettings.hide();
      target.mDriveModeIcon.setImageDrawable(AppUtils.loadDrawable(target, "momo_ic_collapse", 2130837914));
      // Stops here so the section just hidden is not shown again.
      return;
    }
    target.mDriveModeSettings.show();
    target.mDriveModeIcon.setImageDrawable(AppUtils.loadDrawable(target, "momo_ic_expand", 2130837915));
  }
}
