/*
 * Quits the looper of whichever thread runs it. That thread needs a looper, because myLooper
 * returns null otherwise.
 */
package unnamed;

import android.os.Looper;

final class LooperQuitter implements Runnable {
    final ThreadHolder holder;

    LooperQuitter(ThreadHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        Looper.myLooper().quit();
    }
}
