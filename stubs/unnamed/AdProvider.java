/*
 * Stands in for the ad SDK's ad-adapter interface (renamed in the app; ads are not rebuilt):
 * NativeAdData implements it.
 */
package unnamed;

public interface AdProvider {
    AdType getType();
}
