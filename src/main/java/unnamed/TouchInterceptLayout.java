/*
 * RelativeLayout that feeds every intercepted touch event to its gesture detector until disable is
 * called. It always returns false, so events still reach the child views.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

@Internal
public final class TouchInterceptLayout extends RelativeLayout {
    boolean disabled;
    GestureDetectorWrapper gestureDetector;

    public TouchInterceptLayout(Context context, String str) {
        super(context);
        this.gestureDetector = new GestureDetectorWrapper(context, str);
    }

    /**
     * Disabling cannot be undone, since nothing resets the flag.
     */
    public final void disable() {
        this.disabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.disabled) {
            this.gestureDetector.handleTouch(motionEvent);
        }
        return false;
    }
}
