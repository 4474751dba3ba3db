/*
 * Calls SettingsActivity.rateApp on click; the DebouncingOnClickListener base class drops taps
 * that arrive before it re-enables clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class RateAppListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public RateAppListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.rateApp();
  }
}
