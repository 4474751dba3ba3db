/*
 * Clears the two view fields the binder set on a LayoutEmpty, and nulls its own target so a second
 * unbind throws.
 */
package com.lanletor.media.widgets;

import butterknife.Unbinder;

public class LayoutEmpty$$ViewBinder$InnerUnbinder<T extends LayoutEmpty> implements Unbinder {
  private T target;

  protected LayoutEmpty$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.mTextMessage = null;
    target.emptyImage = null;
  }
}
