/*
 * Stands in for the ad SDK's holder of the ad being loaded (renamed in the app; ads are not
 * rebuilt).
 */
package unnamed;

public class AdAssetHolder {
    public AdAsset asset;
}
