/*
 * Request state that starts with no retries, a timestamp of -1 and no image URI.
 */
package unnamed;

import android.net.Uri;

public final class MediaRequest extends BaseState {
    public long timestamp;
    public int retryCount;
    public Uri imageUri;


    public MediaRequest() {
        this.retryCount = 0;
        this.timestamp = -1L;
        this.imageUri = null;
        PreferenceHelper.checkArgument(true);
    }
}
