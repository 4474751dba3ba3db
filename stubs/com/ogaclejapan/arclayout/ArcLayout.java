/*
 * Stand-in for com.ogaclejapan.arclayout.ArcLayout (not on Maven Central): a ViewGroup that lays
 * its children out evenly on a circle around its centre, the library's default arc. The circle's
 * radius is a quarter of the layout's smaller side.
 */
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ArcLayout extends ViewGroup {

    public ArcLayout(Context context) {
        super(context);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int centerX = (r - l) / 2;
        int centerY = (b - t) / 2;
        double radius = Math.min(r - l, b - t) / 4.0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Starts at the top (270 degrees) and goes clockwise, each child in the middle of its
            // equal share of the circle.
            double angle = Math.toRadians(270 + 360.0 * (i + 0.5) / count);
            int x = centerX + (int) Math.round(radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
            int y = centerY + (int) Math.round(radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
