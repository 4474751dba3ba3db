/*
 * Passes a click to SettingsActivity.toggleSwipeToCloseCheckbox; the debouncing base class ignores
 * taps that come before it re-enables, so one burst toggles once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class SwipeToCloseToggleListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public SwipeToCloseToggleListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleSwipeToCloseCheckbox();
  }
}
