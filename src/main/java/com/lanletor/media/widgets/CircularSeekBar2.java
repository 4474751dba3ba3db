/*
 * Adds no behaviour to CircularSeekBar: it has only the constructors and a listener type whose
 * callbacks receive a CircularSeekBar2.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CircularSeekBar that reports to listeners typed on this class.
 */
public class CircularSeekBar2 extends CircularSeekBar {

    /**
     * setOnSeekBarChangeListener accepts any listener. The base class passes this instance to the
     * callbacks, so they receive this subclass.
     */
    public interface OnCircularSeekBarChangeListener extends CircularSeekBar.OnCircularSeekBarChangeListener<CircularSeekBar2> {
    }

    public CircularSeekBar2(Context context) {
        super(context);
    }

    public CircularSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularSeekBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
