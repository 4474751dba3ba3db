package unnamed;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

/**
 * Places a new bubble once its size is known: at initialX/initialY, or at the right edge a third
 * of the way down the screen.
 */
final class BubblePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private FloatingPanel panel;
    private FloatingBubble bubble;

    BubblePreDrawListener(FloatingPanel panel) {
        this.panel = panel;
        this.bubble = panel.bubble;
    }

    @Override
    public final boolean onPreDraw() {
        bubble.getViewTreeObserver().removeOnPreDrawListener(this);
        DisplayMetrics metrics = panel.context.getResources().getDisplayMetrics();
        bubble.bounds.set(0, 0, metrics.widthPixels - bubble.getWidth(), metrics.heightPixels - bubble.getHeight());
        if (bubble.positionMode == 3) {
            bubble.params.x = bubble.initialX;
            bubble.params.y = bubble.initialY;
        } else {
            bubble.params.x = bubble.bounds.right;
            bubble.params.y = bubble.bounds.bottom / 3;
        }
        bubble.params.alpha = bubble.alpha;
        FloatingBubble.update(bubble);
        return true;
    }
}
