/*
 * Flurry native ad listener built from an ad holder and an action callback.
 */
package unnamed;

import com.flurry.android.ads.FlurryAdNativeListener;

final class FlurryAdListener implements FlurryAdNativeListener {

  FlurryAdListener(final NativeAdHolder adHolder, final ActionCallback callback) {
  }
}
