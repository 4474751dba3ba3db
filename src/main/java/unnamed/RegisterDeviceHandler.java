/*
 * HTTP handler for device registration; only a status-200 response reaches the callback, through
 * onRegistered, while failed requests and other statuses never call it.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public final class RegisterDeviceHandler extends AsyncHttpResponseHandler { 
  public RegisterDeviceHandler(RegisterCallback registerCallback) {
    this.callback = registerCallback;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable exception) {
    if (this.callback != null) {
      exception.getMessage();
    }
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    if (statusCode == 200) {
      System.out.println("register device ok");
      if (this.callback != null) {
        // new String decodes the body with the platform default charset before it is passed on.
        this.callback.onRegistered(new String(responseBody));
      }
    } else if (this.callback != null) {
      new String(responseBody);
    }
  }

  private RegisterCallback callback;
}
