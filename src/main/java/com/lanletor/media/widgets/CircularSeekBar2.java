package com.lanletor.media.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CircularSeekBar that reports to listeners typed on this class.
 */
public class CircularSeekBar2 extends CircularSeekBar {
    private OnCircularSeekBarChangeListener listener;

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar2 seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar2 seekBar);

        void onStopTrackingTouch(CircularSeekBar2 seekBar);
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

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void notifyProgressChanged(int progress, boolean fromUser) {
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void notifyStartTrackingTouch() {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    protected void notifyStopTrackingTouch() {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }
}
