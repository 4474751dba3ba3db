package com.lanletor.media.widgets.knob;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen scaling for the knobs: sizes are given for a 720 pixel wide screen and scaled to the
 * width of the current one.
 */
public final class KnobSettings {
    private static final float DESIGN_WIDTH = 720.0f;
    private static KnobSettings instance;
    private float scaleFactor = 1.0f;

    private KnobSettings() {
    }

    public static KnobSettings getInstance() {
        if (instance == null) {
            instance = new KnobSettings();
        }
        return instance;
    }

    public final void initUI(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        scaleFactor = Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_WIDTH;
    }

    public final int scale(int size) {
        return (int) (size * scaleFactor);
    }
}
