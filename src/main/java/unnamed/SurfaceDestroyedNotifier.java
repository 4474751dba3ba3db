/*
 * Runnable that passes "surfaceDestroyed" and an empty argument array to zzk.zza for the stored
 * owner.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzk;

public final class SurfaceDestroyedNotifier implements Runnable {

    final zzk surfaceOwner;
    
    public SurfaceDestroyedNotifier(zzk surfaceOwner) {
		this.surfaceOwner = surfaceOwner;
	}

    @Override
    public final void run() {
        zzk.zza(this.surfaceOwner, "surfaceDestroyed", new String[0]);
    }
}
