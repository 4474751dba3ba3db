/*
 * Stands in for the ad SDK's ad-format enum (renamed in the app; ads are not rebuilt).
 */
package unnamed;

public enum AdType {
    NATIVE
}
