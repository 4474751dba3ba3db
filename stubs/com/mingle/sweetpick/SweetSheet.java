/*
 * Stand-in for com.mingle.sweetpick.SweetSheet (zzz40500 SweetSheet, not on Maven Central): a
 * bottom sheet in a FrameLayout. toggle() slides the delegate's custom view up from the bottom of
 * the parent, or takes it away when it is showing.
 */
package com.mingle.sweetpick;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class SweetSheet {
    private final FrameLayout parent;
    private CustomDelegate delegate;

    public SweetSheet(FrameLayout parent) {
        this.parent = parent;
    }

    public void setDelegate(CustomDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The effect behind the sheet; NoneEffect leaves the screen behind it as it is.
     */
    public void setBackgroundEffect(NoneEffect effect) {
    }

    public void toggle() {
        View view = delegate.customView;
        if (view.getParent() == parent) {
            parent.removeView(view);
        } else {
            parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    delegate.contentHeight, Gravity.BOTTOM));
            view.setTranslationY(delegate.contentHeight);
            view.animate().translationY(0);
        }
    }
}
