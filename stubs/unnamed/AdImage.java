/*
 * Stands in for the ad SDK's ad image (renamed in the app; ads are not rebuilt): address and size
 * of an ad's icon or picture.
 */
package unnamed;

public class AdImage {
    public String url;
    public int width;
    public int height;
}
