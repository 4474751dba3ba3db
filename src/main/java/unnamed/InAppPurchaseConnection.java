/*
 * Once the service is bound, it wraps the binder in a purchase client and calls zzb with 3, the
 * app's package name and "inapp". It reports whether the response code was 0, then unbinds and
 * destroys the client, so each binding serves a single check.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.ads.internal.purchase.zzb;
import com.google.android.gms.ads.internal.purchase.zzi;
import com.google.android.gms.ads.internal.zzu;

public final class InAppPurchaseConnection implements ServiceConnection {

    final Context context;
    final zzi purchaseService;
    
    public InAppPurchaseConnection(zzi purchaseService, Context context) {
		this.purchaseService = purchaseService;
		this.context = context;
	}

    @Override
    public final void onServiceConnected(ComponentName name, IBinder iBinder) {
        // The application context is used so the client does not hold on to the caller's context.
        zzb billingClient = new zzb(this.context.getApplicationContext(), false);
        billingClient.zzas(iBinder);
        int responseCode = billingClient.zzb(3, this.context.getPackageName(), "inapp");
        zzu.zzft$767d19af().zzag(responseCode == 0);
        // Unbinding happens only after the result is reported. Destroy comes last so the client
        // stays usable until the check is done.
        this.context.unbindService(this);
        billingClient.destroy();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
