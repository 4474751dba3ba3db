/*
 * PurchaseVerifyHandler reports a verify request's outcome through these two methods.
 */
package unnamed;

public interface PurchaseResultCallback {
  void onSuccess();

  void onFailure();
}
