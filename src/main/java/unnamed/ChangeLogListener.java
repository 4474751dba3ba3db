/*
 * Opens the change log by calling SettingsActivity.changeLog on click; the debouncing base class
 * keeps a burst of taps from calling it more than once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class ChangeLogListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public ChangeLogListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.changeLog();
  }
}
