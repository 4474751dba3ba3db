/*
 * Runnable that forwards the stored event name and value to zzl on the overlay's zzc.zza result.
 * It does nothing when that result is null.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzc;

public final class OverlayMessageRunnable implements Runnable {

    final String eventName;
    final String eventValue;
    final zzc overlay;
    
    public OverlayMessageRunnable(zzc overlay, String eventName, String eventValue) {
		this.overlay = overlay;
		this.eventName = eventName;
		this.eventValue = eventValue;
	}

    @Override
    public final void run() {
        if (zzc.zza(this.overlay) != null) {
            zzc.zza(this.overlay).zzl(this.eventName, this.eventValue);
        }
    }
}
