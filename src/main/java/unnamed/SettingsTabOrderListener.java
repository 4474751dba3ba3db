/*
 * Opens tab order setup via SettingsActivity.setupTabOrder when its row is clicked; the
 * DebouncingOnClickListener base filters out rapid repeat clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class SettingsTabOrderListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public SettingsTabOrderListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.setupTabOrder();
  }
}
