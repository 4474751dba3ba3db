/*
 * Runnable posted by setUriSong that runs the header's updateUI on the UI thread after the delay.
 */
package com.lanletor.media.widgets;

class MenuDrawerHeaderView$1 implements Runnable {
  final MenuDrawerHeaderView header;

  MenuDrawerHeaderView$1(MenuDrawerHeaderView header) {
    this.header = header;
  }

  @Override
  public void run() {
    this.header.updateUI();
  }
}
