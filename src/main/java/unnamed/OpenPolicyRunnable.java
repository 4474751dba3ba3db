/*
 * Starts PolicyActivity from the settings screen and replaces the default window transition with
 * the two animation resources given.
 */
package unnamed;

import android.content.Intent;

import com.lanletor.media.policy.PolicyActivity;
import com.lanletor.media.settings.SettingsActivity;

public final class OpenPolicyRunnable implements Runnable {
  private SettingsActivity target;

  public OpenPolicyRunnable(SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void run() {
    Intent localIntent = new Intent(target, PolicyActivity.class);
    target.startActivity(localIntent);
    // overridePendingTransition must come right after startActivity to apply to that launch.
    target.overridePendingTransition(2130968605, 2130968606);
  }
}
