/*
 * Holds the shimmer settings and the current animator shared between the start runnable and its
 * end listener: 2000 ms per pass and endless repeats by default.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

public final class ShimmerState {
    long duration = 2000;
    int repeatCount = ValueAnimator.INFINITE;
    private long startDelay = 0;
    private int repeatMode = 0;
    public ObjectAnimator animator;
}
