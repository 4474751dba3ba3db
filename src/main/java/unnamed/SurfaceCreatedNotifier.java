/*
 * Runnable that passes "surfaceCreated" and an empty argument array to zzk.zza for the stored
 * owner.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzk;

public final class SurfaceCreatedNotifier implements Runnable {

    final zzk surfaceOwner;
    
    public SurfaceCreatedNotifier(zzk surfaceOwner) {
		this.surfaceOwner = surfaceOwner;
	}

    @Override
    public final void run() {
        zzk.zza(this.surfaceOwner, "surfaceCreated", new String[0]);
    }
}
