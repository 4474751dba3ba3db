/*
 * Calls zzoq on the target every 250 ms by reposting itself to the UI handler after each run,
 * until cancel is called.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzk;

@Internal
public final class RepeatingPoster implements Runnable {
    private boolean mCancelled = false;
    private zzk target;

    public RepeatingPoster(zzk target) {
        this.target = target;
    }

    public final void cancel() {
        // The flag stops a run that was already dequeued before removeCallbacks executes. Without
        // the flag, that run would schedule itself again.
        this.mCancelled = true;
        UiHandlerHolder.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        if (!this.mCancelled) {
            this.target.zzoq();
            schedule();
        }
    }

    public final void schedule() {
        UiHandlerHolder.handler.postDelayed(this, 250);
    }
}
