/*
 * Restores the default tab order by calling TabOrderActivity.restoreDefault on click, with
 * DebouncingOnClickListener discarding extra taps from the same burst.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.settings.taborder.TabOrderActivity;
import com.lanletor.media.settings.taborder.TabOrderActivity$$ViewBinder;

public final class RestoreDefaultTabOrderListener extends DebouncingOnClickListener {
  private TabOrderActivity target;

  public RestoreDefaultTabOrderListener(TabOrderActivity$$ViewBinder binder, TabOrderActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.restoreDefault();
  }
}
