/*
 * Runnable that adds the provider's web view to the view returned by the container's accessor.
 */
package unnamed;

import com.google.android.gms.ads.internal.formats.zzi;
import com.google.android.gms.ads.internal.formats.zzk;

public final class AdViewAttacher implements Runnable {

    final zzk container;
    final zzi viewProvider;
    
    public AdViewAttacher(zzk container, zzi viewProvider) {
		this.container = container;
		this.viewProvider = viewProvider;
	}

    @Override
    public final void run() {
        AdWebView adWebView = this.viewProvider.zzld();
        // The step is skipped when either the provider returns no web view or the container
        // accessor returns null.
        if (adWebView != null && zzk.zza(this.container) != null) {
            zzk.zza(this.container).addView(adWebView.getView());
        }
    }
}
