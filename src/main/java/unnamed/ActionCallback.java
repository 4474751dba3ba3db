/*
 * Receives item actions with an error code, item selections, and start and stop notices.
 */
package unnamed;

public interface ActionCallback {
	public void onItemAction(NativeAdData data, AdErrorCode errorCode);

	public void onItemSelected(NativeAdData data);

	public void onStart();

	public void onStop();
}
