/*
 * Calls TabOrderActivity.setupTabOrder on click; DebouncingOnClickListener drops further taps
 * until its posted re-enable runs, so one burst makes one call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.taborder.TabOrderActivity;
import com.lanletor.media.settings.taborder.TabOrderActivity$$ViewBinder;

public final class TabOrderSetupListener extends DebouncingOnClickListener {
  private TabOrderActivity target;

  public TabOrderSetupListener(TabOrderActivity$$ViewBinder binder, TabOrderActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.setupTabOrder();
  }
}
