/*
 * Runs a batch of download callables on the downloader's executor and blocks until they finish. It
 * then posts a PageInitRunnable to the downloader's handler, whether the waits succeeded or
 * failed.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CacheDownloadRunnable implements Runnable {
    private ArrayList<Callable<Void>> tasks;
    private CacheDownloader cacheManager;
    final
    LoadCallback2 callback;

    public CacheDownloadRunnable(CacheDownloader cacheDownloader, ArrayList<Callable<Void>> list, LoadCallback2 loadCallback) {
        this.cacheManager = cacheDownloader;
        this.tasks = list;
        this.callback = loadCallback;
    }

    @Override
    public final void run() {
        List<Future<Void>> futures = new ArrayList(this.tasks.size());
        for (Callable<Void> task : this.tasks) {
            futures.add(this.cacheManager.executor.submit(task));
        }
        try {
            // Wait until every download has finished.
            for (Future<Void> future : futures) {
                future.get();
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.e(CacheDownloader.TAG, "Exception while executing cache downloads.", e);
        }
        this.cacheManager.handler.post(new PageInitRunnable(this));
    }
}
