/*
 * Cancels the current sleep timer through SettingsActivity.cancelCurrentSleepTimer when its view
 * is clicked, with DebouncingOnClickListener filtering out rapid repeated clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class CancelSleepTimerListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public CancelSleepTimerListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.cancelCurrentSleepTimer();
  }
}
