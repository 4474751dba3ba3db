/*
 * Runnable that calls onComplete on the owning CacheDownloadRunnable's callback when run.
 */
package unnamed;

final class PageInitRunnable implements Runnable { 
  PageInitRunnable(CacheDownloadRunnable cdr) {
    this.owner = cdr;
  }

  @Override
  public final void run() {
    this.owner.callback.onComplete();
  }

  private CacheDownloadRunnable owner;
}
