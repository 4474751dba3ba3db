/*
 * Butter Knife unbinder for a theme item view holder: it nulls the thumbnail, price, select and
 * new-marker views, then drops the holder, so unbinding twice throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.theme.adapter.ThemeItemAdapter$TypeHolder;

public final class ThemeItemHolderUnbinder<T extends ThemeItemAdapter$TypeHolder> implements Unbinder {
  public ThemeItemHolderUnbinder(T paramT) {
    this.target = paramT;
  }

  @Override
  public final void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    T target = this.target;
    target.thumbnail = null;
    target.priceText = null;
    target.itemSelect = null;
    target.itemNew = null;
    this.target = null;
  }

  private T target;
}
