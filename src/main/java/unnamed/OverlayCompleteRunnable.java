/*
 * Runnable that calls zzom on the overlay's zzc.zza result, and does nothing when that result is
 * null.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzc;

public final class OverlayCompleteRunnable implements Runnable {

    final zzc overlay;
    
    public OverlayCompleteRunnable(zzc overlay) {
		this.overlay = overlay;
	}

    @Override
    public final void run() {
        if (zzc.zza(this.overlay) != null) {
            zzc.zza(this.overlay).zzom();
        }
    }
}
