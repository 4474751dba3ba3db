/*
 * Stand-in for the ad SDK's AppnextAdItem (package renamed in the app; no ads are served): one ad
 * with its image and title. The app's ad loaders give no items, so none is ever built.
 */
package appnext;

public class AppnextAdItem {
    private String imageURL;
    private String adTitle;

    public String getImageURL() {
        return imageURL;
    }

    public String getAdTitle() {
        return adTitle;
    }
}
