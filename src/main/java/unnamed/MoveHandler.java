/*
 * Drives the bubble's animated movement with a message loop that re-posts itself about every 17
 * ms. Each message eases the window position over 300 ms, from where the current movement started
 * toward a destination. In mode 0 the destination is the touch point clamped to the view's bounds,
 * and in mode 1 it is the view centered on targetX and targetY. setMode flags a change so that the
 * next message restarts timing from the current position. The view is held weakly, and once it is
 * gone, pending messages with what 1 are removed.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

final class MoveHandler extends Handler {
    private final WeakReference<FloatingBubble> viewRef;

    /**
     * Point the view's center moves to in mode 1; the top-left position is derived from it using
     * the view's size.
     */
    float   targetX;
    float   targetY;
    private float   touchX;
    private float   touchY;

    private float   startX;
    private float   startY;
    private long    startTime;
    private boolean modeChanged;

    /**
     * 0 follows the touch point, 1 heads for the target; any other value stops the loop because
     * nothing is re-posted.
     */
    int     mode;

    MoveHandler(FloatingBubble view) {
        viewRef     = new WeakReference<>(view);
        mode        = 0;
    }

    /**
     * The curve is 0 at 0, climbs past the end to about 1.098 at 0.4, and both branches meet
     * there; it then settles back to exactly 1 at 1.0, since 0.417 - 0.341 equals 0.076, which
     * cancels the subtracted term.
     */
    private static float easeProgress(float value) {
        if (value <= 0.4d) {
            value = (float)(0.55d * Math.sin((8.0564d * ((double)value)) - 1.5707963267948966d) + 0.55d);
        } else {
            value = (float)((4.0d * Math.pow((0.417d * ((double)value)) - 0.341d, 2.0d)) - (4.0d * Math.pow(0.07599999999999996d, 2.0d)) + 1.0d);
        }
        return value;
    }

    static Message createMessage(int type, int arg1) {
        Message msg = Message.obtain();
        msg.what    = type;
        msg.arg1    = arg1;

        return msg;
    }

    final void setTouchPoint(float x, float y) {
        touchX  = x;
        touchY  = y;
    }

    final void setMode(int mode) {
        if (this.mode != mode) {
            modeChanged = true;
        }

        this.mode = mode;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            final FloatingBubble view = viewRef.get();

            if (view == null) {
                removeMessages(1);
                return;
            }

            float   time;
            float   progress;
            Message message;
            float   x;
            float   y;

            final int type   = msg.what;
            final int arg1   = msg.arg1;

            final WindowManager.LayoutParams params   = view.params;
            final WindowManager              wm       = view.windowManager;

            // A first message with arg1 1 sets startTime to 0, so the elapsed time is huge,
            // progress clamps to 1, and the view jumps straight to its destination; a mode change
            // instead starts a fresh 300 ms ease.
            if (modeChanged || arg1 == 1) {
                if (modeChanged) {
                    startTime   = SystemClock.uptimeMillis();
                } else {
                    startTime   = 0;
                }

                startX      = params.x;
                startY      = params.y;
                modeChanged = false;
            }

            // Progress runs 0..1 across 300 ms, so 150 ms after the start it is 0.5.
            time = (SystemClock.uptimeMillis() - startTime) / 300.0f;
            progress = Math.min(time, 1.0f);

            if (mode == 0) {
                float  ease     = easeProgress(progress);
                final Rect rect = view.bounds;

                // Calc destination
                x = Math.min(Math.max(rect.left, (int) touchX), rect.right);
                y = Math.min(Math.max(rect.top, (int) touchY), rect.bottom);

                // Calc position
                x = startX + ease * (x - startX);
                y = startY + ease * (y - startY);

                params.x = (int)x;
                params.y = (int)y;

                wm.updateViewLayout(view, params);

                message = createMessage(type, 2);
                // The follow-up carries arg1 2 so it continues the current movement rather than
                // resetting its start point.
                sendMessageAtTime(message, SystemClock.uptimeMillis() + 17);
            } else if (mode == 1) {
                float  ease     = easeProgress(progress);

                // Subtracting half the size puts the view's center, not its corner, on the target.
                x = targetX - view.getWidth() / 2;
                y = targetY - view.getHeight() / 2;

                // Calc position
                x = startX + ease * (x - startX);
                y = startY + ease * (y - startY);

                params.x = (int)x;
                params.y = (int)y;

                wm.updateViewLayout(view, params);

                message = createMessage(type, 2);
                sendMessageAtTime(message, SystemClock.uptimeMillis() + 17);
            }
        } catch (Exception ignored) {
        }
    }
}
