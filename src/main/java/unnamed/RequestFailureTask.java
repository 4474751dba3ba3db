/*
 * Task that calls the loader's zzqx when run.
 */
package unnamed;

import com.google.android.gms.ads.internal.request.zzd;

public final class RequestFailureTask implements Task {

    final zzd loader;
    
    public RequestFailureTask(zzd loader) {
		this.loader = loader;
	}

    @Override
    public final void run() {
        this.loader.zzqx();
    }
}
