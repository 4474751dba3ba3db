/*
 * Calls SettingsActivity.goToPolicy on click; DebouncingOnClickListener ignores quick repeat taps
 * so the call is not made twice from one burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.SettingsActivity;
import com.lanletor.media.settings.SettingsActivity$$ViewBinder;

public final class GoToPolicyListener extends DebouncingOnClickListener {
  private SettingsActivity target;

  public GoToPolicyListener(SettingsActivity$$ViewBinder binder, SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.goToPolicy();
  }
}
