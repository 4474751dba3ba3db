/*
 * Butter Knife unbinder that nulls the fragment's recyclerView field and drops the fragment, so a
 * second unbind throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.theme.YourThemeFragment;

public final class YourThemeFragmentUnbinder<T extends YourThemeFragment> implements Unbinder {
  public YourThemeFragmentUnbinder(T paramT) {
    this.target = paramT;
  }

  @Override
  public final void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target.recyclerView = null;
    this.target = null;
  }

  private T target;
}
