/*
 * Callable that passes its key to the owner's cacheManager.process and then returns Boolean true,
 * so the result only marks completion.
 */
package unnamed;

import java.util.concurrent.Callable;

final class KeyedCallable implements Callable { 
  public KeyedCallable(CacheDownloader cacheDownloader, String str) {
    this.owner = cacheDownloader;
    this.key = str;
  }

  @Override
  public final Object call() {
    this.owner.cacheManager.process(this.key);
    return Boolean.valueOf(true);
  }

  private CacheDownloader owner;
  private final String key;
}
