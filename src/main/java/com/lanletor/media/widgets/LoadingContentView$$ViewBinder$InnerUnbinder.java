/*
 * Releases the view references a binder placed on a LoadingContentView, clearing progressWheel and
 * dropping the target.
 */
package com.lanletor.media.widgets;

import butterknife.Unbinder;

public class LoadingContentView$$ViewBinder$InnerUnbinder<T extends LoadingContentView> implements Unbinder {
    private T target;

    protected LoadingContentView$$ViewBinder$InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind works only once: a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progressWheel = null;
    }
  }
