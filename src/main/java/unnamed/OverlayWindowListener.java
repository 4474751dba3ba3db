/*
 * Calls notifyLoaded on the web view for every onLoaded event, whatever the loaded flag says. The
 * stored host is not read.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzd;

public final class OverlayWindowListener implements OverlayEventListener {

    final zzd overlayHost;
    
    public OverlayWindowListener(zzd overlayHost) {
		this.overlayHost = overlayHost;
	}

    @Override
    public final void onLoaded(AdWebView adWebView, boolean loaded) {
        adWebView.notifyLoaded();
    }
}
