/*
 * Timed task whose preferences are stored under "TRACKING". When due, it sends a GET carrying the
 * user id and only logs the result.
 */
package unnamed;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public final class DeviceTrackingTask extends TimedTask {

    public DeviceTrackingTask(Context context) {
        super(context, "TRACKING");
    }

    @Override
    protected final void onIntervalElapsed() {
        HttpClientHelper.getRequest("http://tracking.example/device/last", new RequestParams("userId", AppUtils.getUserId(this.context)), new TrackingResponseHandler(this));
    }
}
