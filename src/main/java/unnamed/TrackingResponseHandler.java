/*
 * Response handler for the device tracking request. It only logs whether the request succeeded or
 * failed and ignores status, headers and body.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

final class TrackingResponseHandler extends AsyncHttpResponseHandler {

    TrackingResponseHandler(DeviceTrackingTask deviceTrackingTask) {
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Logger2.logInfo("Tracked Failed");
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Logger2.logInfo("Tracked!!");
    }
}
