/*
 * Thread that, when started, passes its message to the zzcs method of a fresh zzc instance.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.zzc;

final class LogThread extends Thread {

    final String message;
    final LogCallbackForwarder owner;
    
    LogThread(LogCallbackForwarder owner, String message) {
		super();
		this.owner = owner;
		this.message = message;
	}

    @Override
    public final void run() {
        new zzc().zzcs(this.message);
    }
}
