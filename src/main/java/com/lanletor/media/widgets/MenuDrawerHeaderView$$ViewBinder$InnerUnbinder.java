/*
 * Clears the view fields a MenuDrawerHeaderView received from binding and detaches the shuffle
 * click handler; unbind works once, and a repeat call throws IllegalStateException.
 */
package com.lanletor.media.widgets;

import android.view.View;

import butterknife.Unbinder;

public class MenuDrawerHeaderView$$ViewBinder$InnerUnbinder<T extends MenuDrawerHeaderView> implements Unbinder {
    private T target;
    /**
     * Set by the binder to the shuffle view so the listener can be removed without relying on
     * target.mBtnShuffle.
     */
    View btnShuffleView;

    protected MenuDrawerHeaderView$$ViewBinder$InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitle = null;
      target.mSubtitle = null;
      target.mImageView = null;
      target.mLayoutEmpty = null;
      target.mLayoutDetail = null;
      // Drops the click listener, which holds references to both the binder and the target.
      btnShuffleView.setOnClickListener(null);
      target.mBtnShuffle = null;
      target.bgHeader = null;
    }
  }
