/*
 * Native-ad listener with no overridden callbacks; the constructor stores nothing.
 */
package unnamed;

import com.inmobi.ads.InMobiNative;

final class PlaylistNativeAdListener implements InMobiNative.NativeAdListener {
    PlaylistNativeAdListener(InMobiAd inMobiAd) {
    }
}
