/*
 * Stands in for the ad SDK's media-cache callback (renamed in the app; ads are not rebuilt): told
 * when a native ad's images are cached. With no ads served it is never told.
 */
package unnamed;

public interface CacheCallback {
    void onLoadComplete();
}
