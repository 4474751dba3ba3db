/*
 * Adds no behaviour to CircularSeekBar: it has only the constructors and a listener type bound to
 * this class.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CircularSeekBar that reports to listeners typed on this class.
 */
public class CircularSeekBarWithColor extends CircularSeekBar {

    /**
     * The base class's notify methods pass this instance, so callbacks of this type get a
     * CircularSeekBarWithColor.
     */
    public interface OnCircularSeekBarChangeListener extends CircularSeekBar.OnCircularSeekBarChangeListener<CircularSeekBarWithColor> {
    }

    public CircularSeekBarWithColor(Context context) {
        super(context);
    }

    public CircularSeekBarWithColor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularSeekBarWithColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
