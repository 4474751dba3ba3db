/*
 * Stand-in for com.mingle.sweetpick.CustomDelegate (SweetSheet): the custom view a SweetSheet
 * shows and its height. Both animation types slide the view up.
 */
package com.mingle.sweetpick;

import android.view.View;

public class CustomDelegate {

    public enum AnimationType {
        DuangAnimation,
        DuangLayoutAnimation
    }

    View customView;
    int contentHeight;

    public CustomDelegate(boolean dragEnable, AnimationType animationType) {
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }
}
