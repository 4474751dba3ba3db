/*
 * Draws a ring-shaped seek bar from the view's size on each onDraw and turns touches on the ring
 * into progress. Progress is kept in 0..max. The touch path and the public setProgress both go
 * through one clamping setter, which redraws and notifies the listener only when the value
 * changes. The notify methods are protected, so subclasses can hook them.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ring-shaped seek bar: the progress arc runs clockwise from the top, with a thumb at its end.
 * Dragging on the ring moves the progress.
 */
public class CircularSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * strokeWidth is 3 dp and thumbRadius is 7 dp, converted to pixels in the constructor.
     */
    private final float strokeWidth;
    private final float thumbRadius;
    private int max = 100;
    private int progress;
    private boolean tracking;
    private OnCircularSeekBarChangeListener listener;

    /** Subclasses narrow T to their own type, so their listeners are typed on them. */
    public interface OnCircularSeekBarChangeListener<T extends CircularSeekBar> {
        void onProgressChanged(T seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(T seekBar);

        void onStopTrackingTouch(T seekBar);
    }

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 3 * density;
        thumbRadius = 7 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        // The track is translucent white, so the solid white progress arc stands out over it.
        trackPaint.setColor(0x55FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.WHITE);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        // A negative max becomes 0. Progress is pulled down to fit, but no listener is told.
        this.max = Math.max(max, 0);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Setting progress from code reports fromUser as false.
        setProgress(progress, false);
    }

    public int getProgress() {
        return progress;
    }

    private void setProgress(int value, boolean fromUser) {
        // The value is clamped to 0..max. For example, with max 100, the value 130 becomes 100 and
        // -5 becomes 0.
        value = Math.max(0, Math.min(value, max));
        if (value != progress) {
            progress = value;
            invalidate();
            notifyProgressChanged(progress, fromUser);
        }
    }

    protected void notifyProgressChanged(int progress, boolean fromUser) {
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    protected void notifyStartTrackingTouch() {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    protected void notifyStopTrackingTouch() {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is inset by thumbRadius so the thumb circle stays inside the view.
        float radius = Math.min(cx, cy) - thumbRadius;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(arcRect, trackPaint);
        // The sweep is progress as a share of 360 degrees, and 0 when max is 0. For example,
        // progress 25 of 100 gives 90 degrees, which runs from the top (-90) to three o'clock.
        float sweep = max > 0 ? 360f * progress / max : 0f;
        canvas.drawArc(arcRect, -90f, sweep, false, progressPaint);
        // The thumb sits where the arc ends. With a 90 degree sweep the angle is 0 radians, which
        // puts the thumb at (cx + radius, cy).
        double angle = Math.toRadians(sweep - 90f);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                thumbRadius, thumbPaint);
    }

    /**
     * Only touches that start on the ring are taken; others pass to the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float radius = Math.min(getWidth(), getHeight()) / 2f - thumbRadius;
                float distance = (float) Math.hypot(dx, dy);
                // A touch is accepted only if it lands within 3 thumb radii of the ring (about 21
                // dp either side). Otherwise false lets the touch go to other views.
                if (Math.abs(distance - radius) > 3 * thumbRadius) {
                    return false;
                }
                tracking = true;
                // This stops the parent views from intercepting the rest of the drag, for example
                // to scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyStartTrackingTouch();
                // fall through: the touch point also sets the progress
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    // atan2 measures the angle from three o'clock, clockwise because y grows
                    // downward. Adding 90 moves zero to the top. For example, a touch at nine
                    // o'clock gives 180 + 90 = 270, which is 75 of 100. A touch just left of the
                    // top gives about -1, which wraps to 359 and rounds to 100.
                    double degrees = Math.toDegrees(Math.atan2(dy, dx)) + 90;
                    if (degrees < 0) {
                        degrees += 360;
                    }
                    setProgress((int) Math.round(degrees / 360 * max), true);
                }
                // Moves that don't belong to an accepted touch return false.
                return tracking;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    notifyStopTrackingTouch();
                    return true;
                }
                return false;
        }
        return false;
    }
}
