/*
 * Stands in for the ad SDK's native-ad listener (renamed in the app; ads are not rebuilt): told
 * when an ad has loaded. With no ads served it is never told.
 */
package unnamed;

public interface AdLoadListener {
    void onAssetLoaded(AdAsset asset);
}
