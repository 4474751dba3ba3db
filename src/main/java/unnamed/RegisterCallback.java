/*
 * RegisterDeviceHandler calls onRegistered with the status-200 response body as text.
 */
package unnamed;

public interface RegisterCallback {
  void onRegistered(String token);
}
