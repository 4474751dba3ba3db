/*
 * Undoes the bindings on a TabOrderActivity: nulls its toolbar and list fields, detaches the click
 * listeners from the two buttons held here, and clears the target so a second unbind throws
 * IllegalStateException.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.settings.taborder.TabOrderActivity;

public final class TabOrderActivityUnbinder<T extends TabOrderActivity> implements Unbinder {
  private T target;

  public View restoreDefaultButton;

  public View setupTabOrderButton;

  public TabOrderActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mToolBar = null;
    target.mList = null;

    restoreDefaultButton.setOnClickListener(null);
    setupTabOrderButton.setOnClickListener(null);

    target = null;
  }
}
