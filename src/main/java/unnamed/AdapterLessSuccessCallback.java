/*
 * Once a JsBridge arrives, it invokes AFMA_getAdapterLessMediationAd with the parent's JSON. If
 * that throws, it logs the error and reports the ad unit id the same way
 * AdapterLessFailureCallback does.
 */
package unnamed;

import com.google.android.gms.ads.internal.request.zzn;

final class AdapterLessSuccessCallback implements ResultCallback {

    final AdapterLessRequestTask parent;
    
    AdapterLessSuccessCallback(AdapterLessRequestTask parent) {
		this.parent = parent;
	}

    public final void onBridgeReady(JsBridge bridge) {
        try {
            bridge.invokeFunction("AFMA_getAdapterLessMediationAd", parent.mAdRequestJson);
        } catch (Exception e) {
            Logger2.logError("Error requesting an ad url", e);
            zzn.zzrd().zzay(parent.adUnitId);
        }
    }
    
	@Override
	public final void onResult(Object obj) {
		onBridgeReady((JsBridge) obj);
	}
}
