/*
 * Stands in for the ad SDK's ad loader (renamed in the app; ads are not rebuilt): load asks no
 * network, so the list of ads stays empty ("no fill") and the screens show no ad.
 */
package unnamed;

import android.content.Context;

import appnext.AppnextAdItem;

import java.util.ArrayList;

public class AdsLoader {
    private static AdsLoader instance;
    private final ArrayList<AppnextAdItem> ads = new ArrayList<>();

    public static AdsLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdsLoader();
        }
        return instance;
    }

    public void load() {
    }

    public ArrayList<AppnextAdItem> getAds() {
        return ads;
    }
}
