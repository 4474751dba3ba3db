/*
 * Click handler the binder attaches to the shuffle button; DebouncingOnClickListener filters rapid
 * repeat clicks and forwards each accepted click to the header's shuffleAll.
 */
package com.lanletor.media.widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuDrawerHeaderView$$ViewBinder$1 extends DebouncingOnClickListener {
  final MenuDrawerHeaderView$$ViewBinder binder;
  final MenuDrawerHeaderView target;

  MenuDrawerHeaderView$$ViewBinder$1(MenuDrawerHeaderView$$ViewBinder binder, MenuDrawerHeaderView target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.shuffleAll();
  }
}
