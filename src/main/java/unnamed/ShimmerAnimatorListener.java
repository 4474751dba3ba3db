/*
 * Ends a shimmer run. When the animator ends, it marks the view as not shimmering, schedules a
 * redraw, and clears the shared state's animator.
 */
package unnamed;

import android.animation.Animator;
import android.os.Build;

final class ShimmerAnimatorListener implements Animator.AnimatorListener {
    private ShimmerStartRunnable starter;

    ShimmerAnimatorListener(ShimmerStartRunnable starter) {
        this.starter = starter;
    }

    @Override
    public final void onAnimationCancel(Animator animation) { }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((ShimmeringView) starter.view).setShimmering(false);
        // postInvalidateOnAnimation exists only from Jelly Bean (API 16), so older devices use
        // postInvalidate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            starter.view.postInvalidate();
        } else {
            starter.view.postInvalidateOnAnimation();
        }
        // A null animator in the shared state means no shimmer is running.
        starter.state.animator = null;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) { }

    @Override
    public final void onAnimationStart(Animator animation) { }
}
