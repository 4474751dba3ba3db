/*
 * Moves the bubble sideways as an animator runs, writing each animated integer into the layout's x
 * and pushing the layout to the window manager, with any failure ignored.
 */
package unnamed;

import android.animation.ValueAnimator;

final class FloatingViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private FloatingBubble view;

    FloatingViewUpdateListener(FloatingBubble view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        try {
            view.params.x = (Integer) animation.getAnimatedValue();
            view.windowManager.updateViewLayout(view, view.params);
        } catch (Exception ignored) {
        }
    }
}
