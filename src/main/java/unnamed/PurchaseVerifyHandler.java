/*
 * HTTP handler that maps a purchase-verify response onto PurchaseResultCallback: status 200 calls
 * onSuccess, while a failed request or any other status except 402 calls onFailure. With a null
 * callback every response is a no-op.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public final class PurchaseVerifyHandler extends AsyncHttpResponseHandler { 
  public PurchaseVerifyHandler(PurchaseResultCallback purchaseResultCallback) {
    this.callback = purchaseResultCallback;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable exception) {
    if (this.callback != null) {
      PurchaseResultCallback callback = this.callback;
      exception.getMessage();
      callback.onFailure();
    }
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    if (statusCode == 200 && this.callback != null) {
      PurchaseResultCallback callback = this.callback;
      new String(responseBody);
      callback.onSuccess();
    } else if (statusCode != 402 || this.callback == null) {
      if (this.callback != null) {
        PurchaseResultCallback callback = this.callback;
        new String(responseBody);
        callback.onFailure();
      }
    }
  }

  private PurchaseResultCallback callback;
}
