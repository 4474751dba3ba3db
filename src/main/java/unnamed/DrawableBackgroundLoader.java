/*
 * Background task that fetches a bitmap for the overlay host and turns it into a drawable using
 * size values from the host. It then posts a BackgroundDrawableSetter to the UI handler, so the
 * window change happens on that handler's thread.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.ads.internal.overlay.zzd;
import com.google.android.gms.ads.internal.zzu;

@Internal
public final class DrawableBackgroundLoader extends BackgroundTask {

    final zzd overlayHost;
    
    private DrawableBackgroundLoader(zzd overlayHost) {
		this.overlayHost = overlayHost;
	}

    /**
     * The listener argument is not stored; only the overlay is kept.
     */
    public DrawableBackgroundLoader(zzd overlay, OverlayWindowListener overlayWindowListener) {
		this(overlay);
	}

    @Override
    public final void onStop() {
    }

    @Override
    public final void loadBackground() {
        Bitmap bitmap = zzu.zzgh().zza(this.overlayHost.zzbss.zzbtz.zzamh);
        // When no bitmap comes back, nothing is posted and the window background stays unchanged.
        if (bitmap != null) {
            UiHandlerHolder.handler.post(new BackgroundDrawableSetter(this, zzu.zzfs().zza(zzd.zza(this.overlayHost), bitmap, this.overlayHost.zzbss.zzbtz.zzamf, this.overlayHost.zzbss.zzbtz.zzamg)));
        }
    }
}
