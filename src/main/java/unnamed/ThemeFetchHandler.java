/*
 * HTTP handler that reports a theme fetch to ThemeFetchCallback: status 200 calls onFetched, while
 * any other status or a failed request calls onFetchFailed. With a null callback every outcome is
 * ignored, and the response body is not passed to either method.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public final class ThemeFetchHandler extends AsyncHttpResponseHandler { 
  public ThemeFetchHandler(ThemeFetchCallback themeFetchCallback) {
    this.callback = themeFetchCallback;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable exception) {
    if (this.callback != null) {
      ThemeFetchCallback callback = this.callback;
      exception.getMessage();
      callback.onFetchFailed();
    }
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    if (statusCode == 200) {
      if (this.callback != null) {
        ThemeFetchCallback callback = this.callback;
        new String(responseBody);
        callback.onFetched();
      }
    } else if (this.callback != null) {
      ThemeFetchCallback callback = this.callback;
      new String(responseBody);
      callback.onFetchFailed();
    }
  }

  private ThemeFetchCallback callback;
}
