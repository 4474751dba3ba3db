/*
 * Zooms the first child (the header) while the user drags downward with the header's top at or
 * below this layout's top. When the finger lifts, the header animates back to normal size.
 * onInterceptTouchEvent records where the touch went down and takes over the gesture once the
 * downward drag passes the touch slop. onTouchEvent then scales the header from that shared downY.
 * The listener hears true when a zoom starts and false when it ends.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * CoordinatorLayout whose header (first child) zooms while the user pulls down with the header
 * fully shown, and springs back on release.
 */
public class BlurZoomCoordinatorLayout extends CoordinatorLayout {
    private OnStateChangedListener listener;
    /**
     * This is the spring-back animation length in milliseconds.
     */
    private long duration = 300;
    private Interpolator interpolator = new DecelerateInterpolator();
    /**
     * downY is set only on ACTION_DOWN in onInterceptTouchEvent, and onTouchEvent measures the
     * pull from it.
     */
    private float downY;
    /**
     * zooming is true between the first zooming move and the release, so each of the listener's
     * two calls happens once per gesture.
     */
    private boolean zooming;

    public interface OnStateChangedListener {
        void stateChanged(boolean zoomed);
    }

    public BlurZoomCoordinatorLayout(Context context) {
        super(context);
    }

    public BlurZoomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurZoomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0
                && getChildAt(0).getTop() >= 0
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View header = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Clamping the pull at 0 keeps the scale at 1 or more when the finger moves back
                // above downY.
                float pull = Math.max(ev.getY() - downY, 0);
                if (!zooming) {
                    zooming = true;
                    notifyState(true);
                }
                // The scale grows by the pull as a fraction of this layout's height. For example,
                // a 200 px pull in a 1000 px layout gives 1.2. A height of 0 is treated as 1 so
                // the division is defined.
                float scale = 1 + pull / Math.max(getHeight(), 1);
                // A pivot of 0 pins the header's top edge, so it grows downward. The horizontal
                // pivot stays at its default.
                header.setPivotY(0);
                header.setScaleX(scale);
                header.setScaleY(scale);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    // The header animates back to scale 1 with the configured duration and
                    // interpolator. The listener is told false right away, not when the animation
                    // ends.
                    header.animate().scaleX(1).scaleY(1).setDuration(duration).setInterpolator(interpolator).start();
                    notifyState(false);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void notifyState(boolean zoomed) {
        if (listener != null) {
            listener.stateChanged(zoomed);
        }
    }
}
