/*
 * Stands in for Google Analytics' Tracker (GA v4): hits are written to the log, not sent.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

public final class HitTracker {
    private final String trackingId;
    private String screenName;

    HitTracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.v("HitTracker", trackingId + " screen=" + screenName + " " + hit);
    }
}
