/*
 * Runnable posted by stop that runs updateUI after the delay so the panels match the player state.
 */
package com.lanletor.media.widgets;

class MenuDrawerHeaderView$2 implements Runnable {
  final MenuDrawerHeaderView header;

  MenuDrawerHeaderView$2(MenuDrawerHeaderView header) {
    this.header = header;
  }

  @Override
  public void run() {
    this.header.updateUI();
  }
}
