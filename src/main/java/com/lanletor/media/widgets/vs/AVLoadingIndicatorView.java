/*
 * Draws three white bars whose heights rise and fall in a loop, each a third of a cycle behind the
 * one before. Nothing moves until reload starts an endless animator that advances the shared phase
 * and redraws. Detaching from the window cancels the animator, and calling reload again restarts
 * it.
 */
package com.lanletor.media.widgets.vs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Three bouncing bars marking the track that is playing.
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * phase is the animation angle in radians, from 0 to 2π, read by onDraw.
     */
    private float phase;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(0xFFFFFFFF);
    }

    /**
     * Restarts the animation from the beginning.
     */
    public void reload() {
        // Stopping first means repeated reloads never leave two animators running.
        stop();
        // One cycle takes 900 ms, repeats endlessly and runs at constant speed, so the bars loop
        // without a jump.
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the animator from invalidating a view that is no longer
        // shown.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into five slots. The bars fill slots 0, 2 and 4, with the gaps
        // between them.
        float barWidth = getWidth() / 5f;
        for (int i = 0; i < 3; i++) {
            // A bar's level ranges from 0.3 to 1.0 of the height. The 2.1 rad offset is close to a
            // third of a cycle. At phase 0 the first bar is at 0.65.
            float level = 0.3f + 0.7f * (float) (0.5 + 0.5 * Math.sin(phase + i * 2.1));
            float left = barWidth * (2 * i);
            // Each bar rises from the bottom edge to height × (1 - level).
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
        }
    }
}
