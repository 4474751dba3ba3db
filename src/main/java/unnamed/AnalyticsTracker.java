/*
 * Sends analytics events and screen views through one tracker that is created lazily and shared by
 * the whole process. getInstance builds it on the first call from the application context, so
 * later calls ignore their context and reuse that tracker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class AnalyticsTracker {
    private static AnalyticsTracker INSTANCE;
    private HitTracker tracker;


    private AnalyticsTracker(Context context) {
        super();
        this.tracker = AnalyticsService.getInstance(context.getApplicationContext()).newTracker("UA-00000000-0");
        context.getApplicationContext();
    }

    public static AnalyticsTracker getInstance(Context context) {
        if (null == INSTANCE)
            INSTANCE = new AnalyticsTracker(context);

        return INSTANCE;
    }

    public final void sendEvent(Activity activity, String category, String action) {
        try {
            // The label joins the OS version and the device name, so version "9" and name "Phone"
            // give "android:9 - device:Phone". If building the label fails, the outer catch
            // handles it and no hit is sent.
            final String label = "android:" + AppUtils.getAndroidVersion(activity) + " - device:" + AppUtils.getDeviceName(activity);
            try {
                this.tracker.send(new EventHitBuilder().setCategory(category).setAction(action).setLabel(label).build());
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } catch (final Exception e1) {
            e1.printStackTrace();
        }
    }

    public final void sendScreen(String screenName) {
        try {
            this.tracker.setScreenName(screenName);
            this.tracker.send(new ScreenHitBuilder().build());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
