/*
 * Moves a floating action button vertically in step with an AppBarLayout in the same
 * CoordinatorLayout, scaled by the theme's action bar height. As the bar's Y changes, the button
 * is translated by the fraction of a toolbar height the bar has moved.
 */
package com.lanletor.media.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;

import com.lanletor.media.R;

public class ScrollingFABBehavior extends FloatingActionButton.Behavior {
    private int toolbarHeight;

    public ScrollingFABBehavior(Context context, AttributeSet attrs) {
        super();
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        // Read once, in pixels, from the theme's actionBarSize attribute. It is 0 if the attribute
        // is missing.
        toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Adding AppBarLayout to the superclass's dependencies makes the coordinator call
        // onDependentViewChanged whenever the app bar moves.
        return (super.layoutDependsOn(parent, child, dependency) || (dependency instanceof AppBarLayout));
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        boolean ret = super.onDependentViewChanged(parent, child, dependency);
        if (dependency instanceof AppBarLayout) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int fabBottomMargin = lp.bottomMargin;
            int distanceToScroll = child.getHeight() + fabBottomMargin;
            float ratio = dependency.getY()/(float)toolbarHeight;
            // For example, a 56 px button with a 16 px bottom margin gives a distance of 72. An
            // app bar at y = -28 with a 56 px toolbar gives a ratio of -0.5, so the translation is
            // +36 and the button slides down. At y = -56 it reaches +72, fully below its resting
            // edge.
            child.setTranslationY(-distanceToScroll * ratio);
        }
        return ret;
    }
}
