/*
 * Stands in for Google Analytics' GoogleAnalytics (GA v4), which is not rebuilt: it hands out
 * trackers that log their hits instead of sending them.
 */
package unnamed;

import android.content.Context;

public final class AnalyticsService {
    private static AnalyticsService instance;

    public static AnalyticsService getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsService();
        }
        return instance;
    }

    public HitTracker newTracker(String trackingId) {
        return new HitTracker(trackingId);
    }
}
