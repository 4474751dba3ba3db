/*
 * Hands each received text to a new LogThread, so zzc.zzcs runs off the caller's thread. The
 * stored logger is not read here.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zza;
import com.google.android.gms.ads.internal.util.client.zza$zza;

public final class LogCallbackForwarder implements zza$zza {

    final zza logger;
    
    public LogCallbackForwarder(zza logger) {
		this.logger = logger;
	}

    @Override
    public final void zzcs(String text) {
        new LogThread(this, text).start();
    }
}
