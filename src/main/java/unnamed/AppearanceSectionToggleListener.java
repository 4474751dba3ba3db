/*
 * Expands or collapses the appearance section of SettingsActivity on each click and swaps the
 * header icon to match the state just entered.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.settings.SettingsActivity;

public final class AppearanceSectionToggleListener implements View.OnClickListener {
  private SettingsActivity target;

  public AppearanceSectionToggleListener(SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    if (target.mAppearanceSettings.isOpened()) {
      target.mAppearanceSettings.hide();
      target.mAppearanceIcon.setImageDrawable(AppUtils.loadDrawable(target, "momo_ic_collapse", 2130837914));
      // Returning here keeps the hidden section from falling through and being shown again in the
      // same click.
      return;
    }
    target.mAppearanceSettings.show();
    target.mAppearanceIcon.setImageDrawable(AppUtils.loadDrawable(target, "momo_ic_expand", 2130837915));
  }
}
