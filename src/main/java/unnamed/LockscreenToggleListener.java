/*
 * Toggles the lockscreen setting through SettingsActivity.toggleLockscreenSetting, with rapid
 * repeated clicks filtered out by the DebouncingOnClickListener base class before doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class LockscreenToggleListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public LockscreenToggleListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleLockscreenSetting();
  }
}
