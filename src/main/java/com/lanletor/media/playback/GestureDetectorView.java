package com.lanletor.media.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.LoadProgressListener;

/**
 * Transparent touch area. A vertical drag reports whole steps (the view height divided by max;
 * up is positive) through onLoadProgress, between onLoadStart on touch down and onLoadEnd on
 * release. Without a listener touches pass through.
 */
public class GestureDetectorView extends View {
    private LoadProgressListener listener;
    private int max = 1;
    private float lastY;

    public GestureDetectorView(Context context) {
        super(context);
    }

    public GestureDetectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureDetectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMax(int max) {
        this.max = Math.max(max, 1);
    }

    public void setOnValueChangeListener(LoadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                listener.onLoadStart();
                break;
            case MotionEvent.ACTION_MOVE:
                float step = Math.max((float) getHeight() / max, 1f);
                int steps = (int) ((lastY - event.getY()) / step);
                if (steps != 0) {
                    lastY -= steps * step;
                    listener.onLoadProgress(steps);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onLoadEnd();
                break;
        }
        return true;
    }
}
