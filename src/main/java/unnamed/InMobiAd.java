/*
 * Adapts an InMobi native ad to the NativeAdData interface. load initialises the SDK, builds an
 * InMobiNative for a fixed placement with a PlaylistNativeAdListener that wraps this object, and
 * starts the request. bindView stores the ad view and release drops it; destroyAd does the same
 * and also drops the native ad. Every getter and is-method returns a constant: false, zero or
 * null, except isInstalled, which returns true, and getStore, which returns "Ad".
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;

import java.util.List;
import java.util.Map;

public class InMobiAd extends NativeAdData {
  private static final String TAG = InMobiAd.class.getSimpleName();
  /**
   * Replaced on each call to load.
   */
  private ActionCallback listener;
  private InMobiNative nativeAd;
  private View adView;

  /**
   * The placement passed to every InMobiNative that load creates.
   */
  private static final Long PLACEMENT_ID = 1449842381437L;

  @Override
  public final void setIndex(int i) {

  }

  @Override
  public final void load(Context context, ActionCallback listener, Map<String, Object> extras) {
    Log.d(TAG, "loading");
    this.listener = listener;

    // The SDK is initialised on every load, before the native ad is built.
    InMobiSdk.init(context, "YOUR_INMOBI_ACCOUNT_ID");

    PlaylistNativeAdListener nativeAdListener = new PlaylistNativeAdListener(this);
    // Each load builds a new InMobiNative and replaces the reference to any earlier one.
    nativeAd = new InMobiNative(PLACEMENT_ID, nativeAdListener);
    nativeAd.load();
  }

  @Override
  public final void bindView(View view) {
    adView = view;
  }

  @Override
  public final void setExtras(Map<String, Object> map) {

  }

  @Override
  public final void destroyAd() {
    // release runs first to drop the bound view; the ad reference is cleared afterwards.
    release();
    nativeAd = null;
  }

  @Override
  public final void setTrackingExtras(Map<String, Object> map) {

  }

  @Override
  public final void release() {
    adView = null;
  }

  @Override
  public final boolean isClickable() {
    return false;
  }

  @Override
  public final boolean isVideo() {
    return false;
  }

  @Override
  public final boolean isExpired() {
    return false;
  }

  @Override
  public final boolean isLoaded() {
    return false;
  }

  @Override
  public final boolean isInstalled() {
    return true;
  }

  @Override
  public final int getWidth() {
    return 0;
  }

  @Override
  public final int getHeight() {
    return 0;
  }

  @Override
  public final int getStarRating() {
    return 0;
  }

  @Override
  public final AdImage getIcon() {
    return null;
  }

  @Override
  public final AdImage getImage() {
    return null;
  }

  @Override
  public final String getTitle() {
    return null;
  }

  @Override
  public final String getBody() {
    return null;
  }

  @Override
  public final String getCallToAction() {
    return null;
  }

  @Override
  public final AdImage getAdChoicesIcon() {
    return null;
  }

  @Override
  public final String getAdvertiser() {
    return null;
  }

  @Override
  public final String getStore() {
    return "Ad";
  }

  @Override
  public final String getPrice() {
    return null;
  }

  @Override
  public final int getReviewCount() {
    return 0;
  }

  @Override
  public final String getNetworkName() {
    return null;
  }

  @Override
  public final String getPlacementId() {
    return null;
  }

  @Override
  public final List<AdAsset> getMediaViews() {
    return null;
  }
}
