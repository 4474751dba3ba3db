/*
 * Wraps AsyncTask so that a subclass supplies its work in computeInBackground, which
 * doInBackground forwards to, and a caller can block on the result instead of waiting for a
 * callback.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

public abstract class BlockingTask<T> extends AsyncTask<Void, Void, T> {
    public BlockingTask(Context context) {
    }

    // Runs the task and waits for its result; null on failure.
    public final T executeBlocking() {
        try {
            // get() blocks the calling thread until doInBackground returns; AsyncTask runs only
            // once per instance, so a second call throws here and yields null.
            return execute(new Void[0]).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Subclasses override this; the default result is null.
     */
    public T computeInBackground(Void... params) {
        return null;
    }

    @Override
    public T doInBackground(Void... params) {
        return computeInBackground(params);
    }

    @Override
    protected void onPostExecute(T object) {
        super.onPostExecute(object);
    }
}
