/*
 * The surface lifecycle drives the work: surfaceCreated opens the Visualizer, sizes data and
 * starts the render thread, and surfaceDestroyed stops and joins that thread before releasing the
 * Visualizer. update fills data and smooths it into levels; onDraw only reads levels, drawing
 * bars, a line or a ring picked from the style.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lanletor.media.visualizer.VisualizerActivity;

/**
 * Full-screen visualizer of the playing audio, read through an audiofx Visualizer on the player's
 * audio session (or the output mix when nothing plays) and drawn by a VisualizerRenderThread:
 * each frame onDraw paints the last data, then update reads the next.
 */
public final class VisualizerView2 extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Number of bars or points drawn. In spectrum mode update reads bins 1..64, reaching
     * data[129], so the capture must be at least 130 bytes.
     */
    private static final int POINTS = 64;
    private static final int BARS = 0;
    private static final int LINE = 1;
    private static final int RADIAL = 2;
    /** Drawing kind per style index of VisualizerActivity.applyStyleName (0 Frequency .. 19 Waves). */
    private static final int[] KINDS = {BARS, BARS, BARS, BARS, LINE, LINE, RADIAL, RADIAL, RADIAL, RADIAL,
            LINE, RADIAL, RADIAL, RADIAL, RADIAL, RADIAL, BARS, LINE, BARS, LINE};
    /**
     * Indexed by waveColorIndex and bgColorIndex; with two entries each, only 0 and 1 are valid.
     */
    private static final int[] WAVE_COLORS = {0xFF2196F3, 0xFFFF4081};
    private static final int[] BG_COLORS = {Color.BLACK, 0xFF263238};

    private final int kind;
    private final int bgColor;
    private final boolean fft;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float[] levels = new float[POINTS];
    private Visualizer visualizer;
    private byte[] data;
    private VisualizerRenderThread thread;

    /**
     * @param fft true to show the spectrum, false the waveform
     */
    public VisualizerView2(VisualizerActivity activity, int style, int bgColorIndex, int waveColorIndex,
                           boolean fft) {
        super(activity);
        // style indexes the 20-entry KINDS table, so it must be 0..19.
        this.kind = KINDS[style];
        this.bgColor = BG_COLORS[bgColorIndex];
        this.fft = fft;
        paint.setColor(WAVE_COLORS[waveColorIndex]);
        paint.setStrokeWidth(4);
        // Bars are filled rectangles; line and ring are stroked paths 4 pixels wide.
        paint.setStyle(kind == BARS ? Paint.Style.FILL : Paint.Style.STROKE);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MediaPlayer player = PlaybackService.getMediaPlayer();
        // The Visualizer constructor needs the RECORD_AUDIO permission and throws a
        // RuntimeException if the session can't be attached.
        visualizer = new Visualizer(player != null ? player.getAudioSessionId() : 0);
        // The capture size is set before setEnabled(true), because a Visualizer accepts a size
        // change only while disabled. Index 1 of the range is the largest size.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizer.setEnabled(true);
        // The buffer is sized from the capture size the Visualizer actually reports.
        data = new byte[visualizer.getCaptureSize()];
        thread = new VisualizerRenderThread(holder, this);
        // The flag is set before start(); surfaceDestroyed clears it and then joins the thread.
        thread.running = true;
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        thread.running = false;
        try {
            // Joining first means the thread can't call update on a Visualizer that release has
            // already freed.
            thread.join();
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the Visualizer is still released below.
            Thread.currentThread().interrupt();
        }
        visualizer.setEnabled(false);
        visualizer.release();
    }

    /**
     * Reads the current capture into levels: spectrum magnitudes 0..1, or waveform samples -1..1.
     */
    public void update() {
        if (fft) {
            // getFft writes signed 8-bit values: data[0] is the DC term, data[1] the Nyquist term,
            // then a real/imaginary pair for each bin from 1.
            visualizer.getFft(data);
        } else {
            visualizer.getWaveForm(data);
        }
        for (int i = 0; i < POINTS; i++) {
            float level;
            if (fft) {
                // Bin i + 1 (bin 0 is DC): real and imaginary parts side by side
                float magnitude = (float) Math.hypot(data[2 * i + 2], data[2 * i + 3]);
                // Log scale divided by 2.2: a magnitude of 9 gives log10(10)/2.2 ≈ 0.45. The
                // largest, hypot(128,128) ≈ 181, gives about 1.03, which is clamped to 1.
                level = Math.min(1f, (float) (Math.log10(1 + magnitude) / 2.2));
            } else {
                // Waveform bytes are unsigned and centred on 128. & 0xFF undoes Java's sign, so 0
                // maps to -1, 128 to 0 and 255 to about 0.99. With 1024 bytes, every 16th sample
                // is taken.
                level = ((data[i * data.length / POINTS] & 0xFF) - 128) / 128f;
            }
            // ease towards the new value so the picture does not flicker
            levels[i] += (level - levels[i]) * 0.5f;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The whole canvas is painted first, so earlier frames don't show through.
        canvas.drawColor(bgColor);
        // The path is shared across frames; without reset, each frame's points would be appended
        // to the last frame's.
        path.reset();
        if (kind == BARS) {
            float barWidth = (float) width / POINTS;
            for (int i = 0; i < POINTS; i++) {
                // abs makes negative waveform samples rise like positive ones. Level 1 gives top 0
                // (full height); level 0 gives top = height (no bar).
                float top = height * (1 - Math.abs(levels[i]));
                // One pixel is taken off each side so neighbouring bars keep a gap.
                canvas.drawRect(i * barWidth + 1, top, (i + 1) * barWidth - 1, height, paint);
            }
        } else if (kind == LINE) {
            for (int i = 0; i < POINTS; i++) {
                // x spreads the points evenly from 0 (i = 0) to width (i = 63).
                float x = (float) width * i / (POINTS - 1);
                // Level 0 sits at mid-height, 1 at the top and -1 at the bottom; spectrum levels
                // stay between 0 and 1, so they only use the upper half.
                float y = height / 2f * (1 - levels[i]);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        } else {
            // The base radius is a quarter of the shorter side; level 1 doubles it, reaching the
            // edge.
            float radius = Math.min(width, height) / 4f;
            // i runs to POINTS inclusive, so the last point repeats angle 2π with levels[0] (via i
            // % POINTS) and closes the ring.
            for (int i = 0; i <= POINTS; i++) {
                double angle = 2 * Math.PI * i / POINTS;
                float r = radius * (1 + Math.abs(levels[i % POINTS]));
                float x = (float) (width / 2f + r * Math.cos(angle));
                float y = (float) (height / 2f + r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
