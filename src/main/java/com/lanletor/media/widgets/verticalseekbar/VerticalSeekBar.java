/*
 * Makes a stock SeekBar vertical by swapping width and height. onMeasure and onSizeChanged give
 * the SeekBar swapped sizes, and onDraw rotates the canvas so its horizontal track runs upward.
 * Touches are mapped straight to progress from the y position. setProgress replays onSizeChanged
 * so the thumb follows values set from code.
 */
package com.lanletor.media.widgets.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar laid out, drawn and touched bottom to top: the maximum is at the top.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The SeekBar sees its height as its width, so it lays out its track along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The view is measured with the specs swapped, and the result is swapped back for the
        // actual layout.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        // Rotating by -90 after shifting by -height maps the SeekBar's x to screen y as height -
        // x. So x = 0 (the minimum) lands at the bottom and x = height at the top.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The thumb position is computed in onSizeChanged, so recompute it for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The top edge gives max and the bottom gives 0. For example, with max 100 and a
                // height of 400, y = 100 gives 100 - 25 = 75. SeekBar clamps values from touches
                // outside the view into range.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                break;
            default:
                break;
        }
        // Returning true for every event while enabled keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}
