/*
 * Posted to the UI handler by DrawableBackgroundLoader. When run, it installs the prepared
 * drawable as the background of the window reached through zzd.zza of the owner's host.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.internal.overlay.zzd;

final class BackgroundDrawableSetter implements Runnable {

    final Drawable drawable;
    final DrawableBackgroundLoader owner;
    
    BackgroundDrawableSetter(DrawableBackgroundLoader owner, Drawable d) {
		this.owner = owner;
		this.drawable = d;
	}

    @Override
    public final void run() {
        zzd.zza(this.owner.overlayHost).getWindow().setBackgroundDrawable(this.drawable);
    }
}
