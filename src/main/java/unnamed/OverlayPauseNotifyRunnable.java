/*
 * Runnable that calls onPaused on the overlay's zzc.zza result, and skips the call when that
 * result is null.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzc;

public final class OverlayPauseNotifyRunnable implements Runnable {

    final zzc overlay;
    
    public OverlayPauseNotifyRunnable(zzc overlay) {
		this.overlay = overlay;
	}

    @Override
    public final void run() {
        if (zzc.zza(this.overlay) != null) {
            zzc.zza(this.overlay).onPaused();
        }
    }
}
