/*
 * Routes a click to SettingsActivity.toggleDisplayTrackCoverSettings, with the
 * DebouncingOnClickListener base class discarding clicks that come in before it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class DisplayTrackCoverToggleListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public DisplayTrackCoverToggleListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toggleDisplayTrackCoverSettings();
  }
}
