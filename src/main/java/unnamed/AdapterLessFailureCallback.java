/*
 * Failure task for AdapterLessRequestTask that passes the parent's ad unit id to zzn.zzrd().zzay.
 */
package unnamed;

import com.google.android.gms.ads.internal.request.zzn;

final class AdapterLessFailureCallback implements Task {

    final AdapterLessRequestTask parent;
    
    AdapterLessFailureCallback(AdapterLessRequestTask parent) {
		this.parent = parent;
	}

    @Override
    public final void run() {
        zzn.zzrd().zzay(parent.adUnitId);
    }
}
