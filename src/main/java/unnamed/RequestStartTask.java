/*
 * Starts the request while holding the lock from zzb.zza and stores the result in zzcak. A null
 * result reports code 0 with a message and removes the zzb.zzc runnable from the UI handler.
 */
package unnamed;

import com.google.android.gms.ads.internal.request.zzb;

public final class RequestStartTask implements Runnable {

    final zzb request;
    final ResponseListener response;
    
    public RequestStartTask(zzb request, ResponseListener response) {
		this.request = request;
		this.response = response;
	}

    @Override
    public final void run() {
        // RequestTimeoutTask takes this same lock, so starting a request and timing it out cannot
        // interleave.
        synchronized (zzb.zza(this.request)) {
            this.request.zzcak = this.request.zza(zzb.zzb(this.request).zzaou, this.response);
            if (this.request.zzcak == null) {
                zzb.zza(this.request, 0, "Could not start the ad request service.");
                UiHandlerHolder.handler.removeCallbacks(zzb.zzc(this.request));
            }
        }
    }
}
