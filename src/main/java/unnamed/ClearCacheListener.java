/*
 * Hands a debounced click to SettingsActivity.doClearCache; taps arriving before the base class
 * re-enables clicks are dropped, so one burst triggers one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class ClearCacheListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public ClearCacheListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.doClearCache();
  }
}
