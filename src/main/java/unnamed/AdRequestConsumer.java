/*
 * Adapts the generic result callback to the loader. Each parcel it receives is checked by the
 * loader together with the stored parameters.
 */
package unnamed;

import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.ads.internal.request.zzd;
import com.google.android.gms.ads.internal.request.zzk;

public final class AdRequestConsumer implements ResultCallback {
    final zzd loader;
    final zzk requestParams;

    public AdRequestConsumer(zzd loader, zzk requestParams) {
        this.loader = loader;
        this.requestParams = requestParams;
    }

    public final void handleRequest(AdRequestInfoParcel adRequestInfoParcel) {
        // When the loader's zza check returns false, the loader's zzqx is called instead.
        // RequestFailureTask makes the same zzqx call.
        if (!this.loader.zza(this.requestParams, adRequestInfoParcel)) {
            this.loader.zzqx();
        }
    }

	@Override
	public final void onResult(Object result) {
		// The cast throws ClassCastException if the result is not an AdRequestInfoParcel.
		handleRequest((AdRequestInfoParcel) result);
	}
}
