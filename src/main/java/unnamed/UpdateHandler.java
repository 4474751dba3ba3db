/*
 * Hands each message to FloatingBubble.update for a weakly held bubble; once the bubble has been
 * collected, it removes pending messages with what 0 instead and ignores any exception.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class UpdateHandler extends Handler {
    private WeakReference<FloatingBubble> viewRef;

    UpdateHandler(FloatingBubble floatingBubble) {
        viewRef = new WeakReference<>(floatingBubble);
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            final FloatingBubble view = viewRef.get();

            if (view != null) {
                FloatingBubble.update(view);
            } else {
                removeMessages(0);
            }
        } catch (Exception ignored) {

        }
    }
}
