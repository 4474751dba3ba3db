/*
 * HTTP handler that only logs the outcome of posting referer data: an info line on status 200, and
 * an error line for any other status or a failed request.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public final class RefererPostHandler extends AsyncHttpResponseHandler {
  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable exception) {
    Logger2.logError("Post data error");
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    if (statusCode == 200) {
      Logger2.logInfo("Referer Data Posted");
    } else {
      Logger2.logError("Referer Data Posted Fail!");
    }
  }
}
