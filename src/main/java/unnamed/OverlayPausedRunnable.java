/*
 * Runnable that calls onPaused and then zzoo, in that order, on the overlay's zzc.zza result. It
 * skips both calls when that result is null.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzc;

public final class OverlayPausedRunnable implements Runnable {

    final zzc overlay;
    
    public OverlayPausedRunnable(zzc overlay) {
		this.overlay = overlay;
	}

    @Override
    public final void run() {
        if (zzc.zza(this.overlay) != null) {
            zzc.zza(this.overlay).onPaused();
            zzc.zza(this.overlay).zzoo();
        }
    }
}
