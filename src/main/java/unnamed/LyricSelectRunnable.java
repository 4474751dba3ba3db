/*
 * Pushes the host's current entry list and selected index to its listener when one is set; any
 * exception is swallowed.
 */
package unnamed;

final class LyricSelectRunnable implements Runnable {
  private LyricLoader holder;

  LyricSelectRunnable(LyricLoader holder) {
    super();
    this.holder = holder;
  }

  @Override
  public final void run() {
    try {
      boolean hasListener = this.holder.host.listener != null ? true : false;
      if(!hasListener) {
      }
      else {
        this.holder.host.listener.onItemsChanged(this.holder.host.entries, this.holder.host.currentIndex);
      }
    }
    catch(Exception e) {
    }
  }
}
