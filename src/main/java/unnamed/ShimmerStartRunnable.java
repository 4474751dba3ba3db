/*
 * Starts a shimmer on a view that implements ShimmeringView. It marks the view as shimmering and
 * animates its "gradientX" property from 0 to the view's current width. The animator is stored in
 * the shared ShimmerState, and a ShimmerAnimatorListener undoes the setup when the animator ends.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public final class ShimmerStartRunnable implements Runnable {

    final View view;
    final ShimmerState state;

    public ShimmerStartRunnable(ShimmerState state, View view) {
        this.state = state;
        this.view = view;
    }

    @Override
    public final void run() {

        ((ShimmeringView) view).setShimmering(true);
        // The width is read when the runnable runs, so it must run after layout. A width of 0
        // animates from 0 to 0.
        final float width = view.getWidth();
        ShimmerState state = this.state;
        state.animator =
                ObjectAnimator.ofFloat(this.view, "gradientX", 0, width );
        // With the default INFINITE count, the end callback fires only when the animator is
        // cancelled or ended.
        state.animator.setRepeatCount(state.repeatCount);
        state.animator.setDuration(state.duration);
        state.animator.setStartDelay(0L);
        state.animator.addListener(new ShimmerAnimatorListener(this));
        state.animator.start();
    }

}
