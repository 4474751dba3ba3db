/*
 * Butter Knife unbinder that nulls ThemeActivity's view pager, tab layout, toolbar and root layout
 * fields, then drops the activity, so a second unbind throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.theme.ThemeActivity;

public final class ThemeActivityUnbinder<T extends ThemeActivity> implements Unbinder {
  public ThemeActivityUnbinder(T paramT) {
    this.target = paramT;
  }

  @Override
  public final void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    T target = this.target;
    target.viewPager = null;
    target.smartTabLayout = null;
    target.toolbar = null;
    target.rootLayout = null;
    this.target = null;
  }

  private T target;
}
