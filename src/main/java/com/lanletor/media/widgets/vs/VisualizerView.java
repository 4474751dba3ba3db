/*
 * Draws a 32-bar spectrum from the FFT frames an audiofx Visualizer captures on one audio session.
 * setupVisualizerFx creates and enables the capture. Each frame arrives in onFftDataCapture, which
 * keeps it and asks for a redraw, and onDraw turns the latest frame into bars. releaseVisualizerFx
 * frees the Visualizer and drops the frame, so nothing is drawn until the next setup.
 */
package com.lanletor.media.widgets.vs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar spectrum of the player's output, read through an audiofx Visualizer on its audio session.
 */
public class VisualizerView extends View implements Visualizer.OnDataCaptureListener {
    private static final int BARS = 32;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;
    private byte[] fft;

    public VisualizerView(Context context) {
        super(context);
        init();
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(0x88FFFFFF);
    }

    /**
     * Attaches to the given audio session, replacing any earlier one.
     */
    public void setupVisualizerFx(int audioSessionId) {
        releaseVisualizerFx();
        visualizer = new Visualizer(audioSessionId);
        // The capture rate is in milliHertz, here half the maximum. The two flags turn waveform
        // capture off and FFT capture on.
        visualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate() / 2, false, true);
        visualizer.setEnabled(true);
    }

    public void releaseVisualizerFx() {
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
        fft = null;
        invalidate();
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        this.fft = fft;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The field is read once into a local, so a frame stored or cleared while the loop runs
        // cannot mix two frames.
        byte[] data = fft;
        // Bin 32 sits at indexes 64 and 65, so 66 bytes is the smallest frame that fills every
        // bar. A missing or shorter frame draws nothing.
        if (data == null || data.length < 2 * BARS + 2) {
            return;
        }
        float barWidth = (float) getWidth() / BARS;
        for (int i = 0; i < BARS; i++) {
            // Bin i + 1 (bin 0 is DC): real and imaginary parts sit side by side.
            byte re = data[2 * (i + 1)];
            byte im = data[2 * (i + 1) + 1];
            float magnitude = (float) Math.hypot(re, im);
            // Magnitude 0 gives level 0 and 9 gives about 0.45. The largest, hypot(-128, -128) ≈
            // 181, gives about 1.03, which the cap turns into a full bar.
            float level = Math.min(1f, (float) (Math.log10(1 + magnitude) / 2.2));
            float top = getHeight() * (1 - level);
            // A one-pixel inset on each side leaves a 2 px gap; a width of 320 gives 10 px slots,
            // so bar 0 spans x 1 to 9.
            canvas.drawRect(i * barWidth + 1, top, (i + 1) * barWidth - 1, getHeight(), paint);
        }
    }
}
