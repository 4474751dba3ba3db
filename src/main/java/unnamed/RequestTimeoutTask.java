/*
 * Holding the same lock as RequestStartTask, it stops the request and reports code 2 when zzcak is
 * non-null. If zzcak was never set, it does nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.request.zzb;

public final class RequestTimeoutTask implements Runnable {

    final zzb request;
    
    public RequestTimeoutTask(zzb request) {
		this.request = request;
	}

    @Override
    public final void run() {
        synchronized (zzb.zza(this.request)) {
            if (this.request.zzcak != null) {
                this.request.onStop();
                zzb.zza(this.request, 2, "Timed out waiting for ad response.");
            }
        }
    }
}
