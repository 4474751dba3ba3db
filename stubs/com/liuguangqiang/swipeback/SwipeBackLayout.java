/*
 * Stand-in for com.liuguangqiang.swipeback.SwipeBackLayout (not on Maven Central): a FrameLayout
 * whose content can be dragged away from one edge. While dragged, the content follows the finger
 * and the listener gets the drag fractions; released past a quarter of the layout, the Activity
 * finishes when pull-to-back is on, otherwise the content slides back.
 */
package com.liuguangqiang.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    /**
     * Only two edges here; the library's DragEdge also has RIGHT and BOTTOM.
     */
    public enum DragEdge {
        LEFT,
        TOP
    }

    public interface SwipeBackListener {
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    private DragEdge dragEdge = DragEdge.TOP;
    private boolean enablePullToBack = true;
    private SwipeBackListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setEnablePullToBack(boolean enablePullToBack) {
        this.enablePullToBack = enablePullToBack;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canDrag() && track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return false;
        }
        if (!track(ev)) {
            return true;
        }
        View content = getChildAt(0);
        int range = dragEdge == DragEdge.LEFT ? getWidth() : getHeight();
        float offset = Math.max(0, dragEdge == DragEdge.LEFT ? ev.getX() - downX : ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent(content, offset, range);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Here the Activity finishes at once on release; the library first slides the
                // content off the screen, then finishes.
                if (offset >= range / 4f && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    // The content jumps straight back here, where the library slides it back with
                    // its ViewDragHelper.
                    moveContent(content, 0, range);
                }
                break;
        }
        return true;
    }

    private boolean canDrag() {
        return isEnabled() && enablePullToBack && getChildCount() > 0;
    }

    /**
     * Follows the gesture until it turns into a drag away from the edge; returns whether it has.
     */
    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float along = dragEdge == DragEdge.LEFT ? ev.getX() - downX : ev.getY() - downY;
            float across = dragEdge == DragEdge.LEFT ? ev.getY() - downY : ev.getX() - downX;
            dragging = along > touchSlop && along > Math.abs(across)
                    && !canScrollBack(this, (int) downX, (int) downY);
        }
        return dragging;
    }

    private void moveContent(View content, float offset, int range) {
        if (dragEdge == DragEdge.LEFT) {
            content.setTranslationX(offset);
        } else {
            content.setTranslationY(offset);
        }
        if (listener != null && range > 0) {
            listener.onViewPositionChanged(Math.min(1f, offset / (range / 4f)), offset / range);
        }
    }

    /**
     * True when a view under the touch point can still scroll towards the drag edge; the drag is
     * then left to it.
     */
    private boolean canScrollBack(View view, int x, int y) {
        if (view != this && (dragEdge == DragEdge.LEFT
                ? view.canScrollHorizontally(-1) : view.canScrollVertically(-1))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect bounds = new Rect();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getHitRect(bounds);
                if (child.getVisibility() == VISIBLE && bounds.contains(x, y)
                        && canScrollBack(child, x - child.getLeft(), y - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }
}
