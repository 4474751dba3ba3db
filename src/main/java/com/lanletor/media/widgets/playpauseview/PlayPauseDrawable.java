/*
 * A Drawable that morphs between two pause bars and a play triangle. Everything depends on
 * progress (0 is pause, 1 is play). draw rebuilds both bar paths on each call, interpolating their
 * width, gap and top corners from progress. transformToPause and transformToPlay set progress
 * directly, or animate it over 200 ms.
 */
package com.lanletor.media.widgets.playpauseview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Two pause bars that morph into a play triangle and back. The bars are pauseBarHeight pixels
 * tall, centred in the bounds.
 */
public class PlayPauseDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path leftBar = new Path();
    private final Path rightBar = new Path();
    /**
     * pauseBarHeight defaults to 24 dp. It sets every other dimension in draw.
     */
    private float pauseBarHeight;
    /**
     * 0 shows pause, 1 shows play.
     */
    private float progress = 1f;
    /**
     * animator holds the running animation so a new transform can cancel it.
     */
    private ValueAnimator animator;

    public PlayPauseDrawable(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        pauseBarHeight = 24 * context.getResources().getDisplayMetrics().density;
    }

    public void setPauseBarHeight(float pauseBarHeight) {
        this.pauseBarHeight = pauseBarHeight;
        invalidateSelf();
    }

    public void transformToPause(boolean animated) {
        animateTo(0f, animated);
    }

    public void transformToPlay(boolean animated) {
        animateTo(1f, animated);
    }

    private void animateTo(float target, boolean animated) {
        if (animator != null) {
            // Cancelling first stops an earlier animation from overwriting progress after the new
            // target is set.
            animator.cancel();
        }
        if (!animated) {
            progress = target;
            invalidateSelf();
            return;
        }
        // The animation starts from the current progress, so reversing halfway through continues
        // from the shape on screen.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        animator.start();
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * The bars are drawn pointing up; at full progress they meet in a triangle whose apex the 90
     * degree rotation turns to the right.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float height = pauseBarHeight;
        // With a height of 36, progress 0 gives two 10 px bars 10 px apart. Progress 1 gives zero
        // gap and 18 px bars, whose slanted tops make one triangle 36 wide with its apex at (18,
        // -36).
        float barDistance = lerp(height / 3.6f, 0f, progress);
        float barWidth = lerp(height / 3.6f, height / 2f, progress);
        float firstBarTop = lerp(0f, barWidth, progress);
        float secondBarTop = lerp(2 * barWidth + barDistance, barWidth + barDistance, progress);

        // rewind resets the path but keeps its storage, because the paths are rebuilt on every
        // draw.
        leftBar.rewind();
        leftBar.moveTo(0, 0);
        leftBar.lineTo(firstBarTop, -height);
        leftBar.lineTo(barWidth, -height);
        leftBar.lineTo(barWidth, 0);
        leftBar.close();

        rightBar.rewind();
        rightBar.moveTo(barWidth + barDistance, 0);
        rightBar.lineTo(barWidth + barDistance, -height);
        rightBar.lineTo(secondBarTop, -height);
        rightBar.lineTo(2 * barWidth + barDistance, 0);
        rightBar.close();

        canvas.save();
        // This is applied in screen space, so the play shape moves right by height / 8 (4.5 px for
        // a height of 36). The pause shape doesn't move.
        canvas.translate(lerp(0f, height / 8f, progress), 0);
        canvas.rotate(lerp(0f, 90f, progress), bounds.exactCenterX(), bounds.exactCenterY());
        // The paths run from y = -height to 0, so this shift centres the shape on the bounds'
        // centre. It applies before the rotation, which therefore turns the shape about its own
        // centre.
        canvas.translate(bounds.exactCenterX() - (2 * barWidth + barDistance) / 2f, bounds.exactCenterY() + height / 2f);
        canvas.drawPath(leftBar, paint);
        canvas.drawPath(rightBar, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT is reported because only the bar shapes are painted, and the rest of the
        // bounds stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
