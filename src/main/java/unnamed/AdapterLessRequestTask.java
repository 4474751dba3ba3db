/*
 * When run, it first passes the value of zzn.zzre().zzmc() to the service through zzn.zza. It then
 * registers a success and a failure callback on zzn.zzb of the service, and both callbacks read
 * this task's JSON and ad unit id.
 */
package unnamed;

import com.google.android.gms.ads.internal.request.zzn;

import org.json.JSONObject;

public final class AdapterLessRequestTask implements Runnable {
    final String adUnitId;
    final zzn mService;
    final JSONObject mAdRequestJson;

    public AdapterLessRequestTask(zzn service, JSONObject adRequestJson, String adUnitId) {
        this.mService = service;
        this.mAdRequestJson = adRequestJson;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        zzn.zza(this.mService, zzn.zzre().zzmc());
        zzn.zzb(this.mService).zza$bd71895(new AdapterLessSuccessCallback(this), new AdapterLessFailureCallback(this));
    }
}
