/*
 * Draws an audio waveform with a time grid, minute:second labels, a selected range, two dashed
 * selection cursors and a playback marker, and passes touches to a WaveformController as seek,
 * move and play calls. setSoundFile must run first: it smooths and normalizes the per-frame gains
 * and builds five zoom levels from them, and onDraw, getFrameCount and the pixel/time conversions
 * all index those arrays by zoomLevel. Offset, start, end and the playback position are pixel
 * columns at the current zoom level, so zoomIn and zoomOut rescale them. The heights cache is
 * cleared whenever zoom, data or density changes and is rebuilt on the next draw.
 */
package com.lanletor.media.mp3cutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lanletor.media.R;

import unnamed.WaveformController;
import unnamed.WaveformFlingListener;
import unnamed.WaveformScaleListener;

public class  WaveformView  extends View   {
    private Paint mGridPaint;
    private Paint mSelectedPaint;
    private Paint mUnselectedPaint;
    private Paint mOutsidePaint;
    private Paint mCursorPaint;
    private Paint mPlaybackPaint;
    private float mDensity;
    /**
     * Playback marker as a pixel column at the current zoom level; the initial -1 matches no drawn
     * column while offset is non-negative.
     */
    private int mPlaybackPos;
    private float mTouchX;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    private WaveformController mListener;
    /**
     * Index into zoomScales, framesPerZoom and gainsPerZoom; 0 is the most zoomed in (two columns
     * per frame) and zoomLevelCount-1 the most zoomed out.
     */
    private int zoomLevel;
    private int zoomLevelCount;
    /**
     * Columns per sound frame at each level, set to 2, 1, 0.5, 0.25 and 0.125.
     */
    private double[] zoomScales;
    private int[] framesPerZoom;
    boolean initialized;
    SoundFile soundFile;
    private int sampleRate;
    /**
     * First waveform column shown at the left edge, counted in columns of the current zoom level.
     */
    int offset;
    /**
     * Selection start; columns in [start, end) are drawn with the selected paint.
     */
    int start;

    private int samplesPerFrame;
    /**
     * Normalized gains from 0 to 1, one row per zoom level and one entry per column.
     */
    private double[][] gainsPerZoom;
    int end;
    private Paint timePaint;
    /**
     * Half-heights in pixels for the current level, built lazily in onDraw while null.
     */
    private int[] heights;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        mGridPaint = new Paint();
        mGridPaint.setAntiAlias(false);
        mGridPaint.setColor(getResources().getColor(R.color.colorGrid));
        mSelectedPaint = new Paint();
        mSelectedPaint.setAntiAlias(false);
        mSelectedPaint.setColor(getResources().getColor(R.color.colorWaveMiddle));
        mUnselectedPaint = new Paint();
        mUnselectedPaint.setAntiAlias(false);
        mUnselectedPaint.setColor(getResources().getColor(R.color.colorWaveMiddleUnselected));
        mOutsidePaint = new Paint();
        mOutsidePaint.setAntiAlias(false);
        mOutsidePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWaveTranslate));
        mCursorPaint = new Paint();
        mCursorPaint.setAntiAlias(true);
        mCursorPaint.setStrokeWidth(1.5f);
        // The cursor line is dashed: 3 pixels drawn, then a 2 pixel gap.
        mCursorPaint.setPathEffect(new DashPathEffect(new float[]{3.0f, 2.0f}, 0.0f));
        mCursorPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mPlaybackPaint = new Paint();
        mPlaybackPaint.setAntiAlias(false);
        mPlaybackPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPlaybackCursor));
        timePaint = new Paint();
        timePaint.setTextSize(12.0f);
        timePaint.setAntiAlias(true);
        timePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorTextTime));
        timePaint.setShadowLayer(2.0f, 1.0f, 1.0f, ContextCompat.getColor(getContext(), R.color.colorTextTimeShadow));
        this.mGestureDetector = new GestureDetector(context, new WaveformFlingListener(this));
        this.mScaleGestureDetector = new ScaleGestureDetector(context, new WaveformScaleListener(this));
        this.soundFile = null;
        this.framesPerZoom = null;
        this.gainsPerZoom = (double[][]) null;
        this.heights = null;
        this.offset = 0;
        this.mPlaybackPos = -1;
        this.start = 0;
        this.end = 0;
        this.mDensity = 1.0f;
        this.initialized = false;
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // With samplesPerFrame fixed at 1024, one frame covers 1024/sampleRate seconds, e.g. about
        // 0.0232 s at 44100 Hz.
        this.sampleRate = this.soundFile.sampleRate;
        this.samplesPerFrame = 1024;
        int numFrames = this.soundFile.numFrames;
        int[] frameGains = this.soundFile.frameGains;
        // smooth the gains over neighbouring frames
        double[] smoothedGains = new double[numFrames];
        // Interior frames are averaged with both neighbours and the two end frames with one
        // neighbour, e.g. gains 3, 6, 9 become 4.5, 6, 7.5; one or two frames are copied as they
        // are, and zero frames leave every array empty.
        if (numFrames == 1) {
            smoothedGains[0] = (double) frameGains[0];
        } else if (numFrames == 2) {
            smoothedGains[0] = (double) frameGains[0];
            smoothedGains[1] = (double) frameGains[1];
        } else if (numFrames > 2) {
            smoothedGains[0] = (((double) frameGains[0]) / 2.0d) + (((double) frameGains[1]) / 2.0d);
            for (int i = 1; i < numFrames - 1; i++) {
                smoothedGains[i] = ((((double) frameGains[i - 1]) / 3.0d) + (((double) frameGains[i]) / 3.0d)) + (((double) frameGains[i + 1]) / 3.0d);
            }
            smoothedGains[numFrames - 1] = (((double) frameGains[numFrames - 2]) / 2.0d) + (((double) frameGains[numFrames - 1]) / 2.0d);
        }
        // Because maxGain starts at 1, scaleFactor stays 1 unless a smoothed gain exceeds 255; a
        // maximum of 510 gives 0.5, which fits every gain into the 256 histogram bins.
        double maxGain = 1.0d;
        for (int i = 0; i < numFrames; i++) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i];
            }
        }
        double scaleFactor = 1.0d;
        if (maxGain > 255.0d) {
            scaleFactor = 255.0d / maxGain;
        }
        // histogram of the scaled gains
        int[] gainHist = new int[256];
        // Ends as the index of the loudest occupied bin.
        double highGain = 0.0d;
        for (int i = 0; i < numFrames; i++) {
            int smoothedGain = (int) (smoothedGains[i] * scaleFactor);
            if (smoothedGain < 0) {
                smoothedGain = 0;
            }
            if (smoothedGain > 255) {
                smoothedGain = 255;
            }
            if (((double) smoothedGain) > highGain) {
                highGain = (double) smoothedGain;
            }
            gainHist[smoothedGain] = gainHist[smoothedGain] + 1;
        }
        // lower bound: skip the quietest 5% of the frames
        double lowGain = 0.0d;
        int sum = 0;
        // Climbs bin by bin until the frames counted reach numFrames/20, stopping one past the
        // last counted bin; with integer division, fewer than 20 frames gives a target of 0, so
        // lowGain stays 0.
        while (lowGain < 255.0d && sum < numFrames / 20) {
            sum += gainHist[(int) lowGain];
            lowGain += 1.0d;
        }
        // upper bound: skip the loudest 1% of the frames
        sum = 0;
        // Steps down until numFrames/100 frames are counted, never going below 2; with fewer than
        // 100 frames the target is 0 and highGain stays at the loudest bin.
        while (highGain > 2.0d && sum < numFrames / 100) {
            sum += gainHist[(int) highGain];
            highGain -= 1.0d;
        }
        double[] normalizedGains = new double[numFrames];
        double range = highGain - lowGain;
        for (int i = 0; i < numFrames; i++) {
            // Maps the range from lowGain to highGain onto 0 to 1 and squares the result, which
            // pushes quiet frames further down: with low 10 and high 110, a gain of 60 gives 0.5
            // and then 0.25.
            double value = ((smoothedGains[i] * scaleFactor) - lowGain) / range;
            if (value < 0.0d) {
                value = 0.0d;
            }
            if (value > 1.0d) {
                value = 1.0d;
            }
            normalizedGains[i] = value * value;
        }
        this.zoomLevelCount = 5;
        this.framesPerZoom = new int[this.zoomLevelCount];
        this.zoomScales = new double[this.zoomLevelCount];
        this.gainsPerZoom = new double[this.zoomLevelCount][];
        // Level 0 has two columns per frame: the midpoint with the previous frame, then the frame
        // itself; the first midpoint is half of the first frame.
        this.framesPerZoom[0] = numFrames << 1;
        this.zoomScales[0] = 2.0d;
        this.gainsPerZoom[0] = new double[this.framesPerZoom[0]];
        if (numFrames > 0) {
            this.gainsPerZoom[0][0] = 0.5d * normalizedGains[0];
            this.gainsPerZoom[0][1] = normalizedGains[0];
        }
        for (int i = 1; i < numFrames; i++) {
            this.gainsPerZoom[0][(i * 2) + 0] = 0.5d * (normalizedGains[i - 1] + normalizedGains[i]);
            this.gainsPerZoom[0][(i * 2) + 1] = normalizedGains[i];
        }
        this.framesPerZoom[1] = numFrames;
        this.gainsPerZoom[1] = new double[this.framesPerZoom[1]];
        this.zoomScales[1] = 1.0d;
        for (int i = 0; i < this.framesPerZoom[1]; i++) {
            this.gainsPerZoom[1][i] = normalizedGains[i];
        }
        for (int level = 2; level < this.zoomLevelCount; level++) {
            // Each column averages two columns of the level above, and an odd count drops the last
            // one; 1000 frames give levels of 2000, 1000, 500, 250 and 125 columns.
            this.framesPerZoom[level] = this.framesPerZoom[level - 1] / 2;
            this.gainsPerZoom[level] = new double[this.framesPerZoom[level]];
            this.zoomScales[level] = this.zoomScales[level - 1] / 2.0d;
            for (int i = 0; i < this.framesPerZoom[level]; i++) {
                this.gainsPerZoom[level][i] = 0.5d * (this.gainsPerZoom[level - 1][(i * 2) + 0] + this.gainsPerZoom[level - 1][(i * 2) + 1]);
            }
        }
        // The starting level depends on length: 1000 frames start at level 1 (one column per
        // frame), 6000 frames at level 3.
        if (numFrames > 5000) {
            this.zoomLevel = 3;
        } else if (numFrames > 1000) {
            this.zoomLevel = 2;
        } else if (numFrames > 300) {
            this.zoomLevel = 1;
        } else {
            this.zoomLevel = 0;
        }
        this.initialized = true;
        // Clearing the cache makes the next onDraw rebuild heights for the new data.
        this.heights = null;
    }


    public void setListener(WaveformController listener) {
        this.mListener = listener;
    }

    public void setPlayback(int pos) {
        this.mPlaybackPos = pos;
    }

    /**
     * Moves one level per call through zoomIn and zoomOut, so start, end and offset are rescaled
     * at every step; the loops end only for a target from 0 to zoomLevelCount-1.
     */
    public void setZoomLevel(int zoomLevel) {
        while (this.zoomLevel > zoomLevel) {
            zoomIn();
        }
        while (this.zoomLevel < zoomLevel) {
            zoomOut();
        }
    }

    public final void setDensity(float density) {
        heights = null;
        mDensity = density;
        // The size is truncated to whole pixels, e.g. 18 at density 1.5.
        timePaint.setTextSize((int) (12.0f * density));
        invalidate();
    }

    /**
     * Seconds per column are samplesPerFrame/(zoomScale*sampleRate); one column at 44100 Hz is
     * about 0.0232 s at scale 1 and 0.0116 s at level 0.
     */
    public final double pixelToTime(int pixelX) {
        return (((double) pixelX) * ((double) this.samplesPerFrame)) / (this.zoomScales[this.zoomLevel] * ((double) this.sampleRate));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest value: 100 columns at 44100 Hz and scale
     * 1 give 2321.99 ms, returned as 2322.
     */
    public final int pixelsToMilliseconds(int pixels) {
        return (int) (((double) pixels) * (1000.0d * ((double) this.samplesPerFrame)) / (this.zoomScales[this.zoomLevel] * ((double) this.sampleRate)) + 0.5d);
    }

    /**
     * Inverse of pixelToTime with rounding: 1 s at 44100 Hz and scale 1 gives 43.07, returned as
     * 43.
     */
    public final int secondsToPixels(double seconds) {
        return (int) ((((double) this.zoomScales[this.zoomLevel]) * ((1.0d * seconds) * ((double) this.sampleRate))) / ((double) this.samplesPerFrame) + 0.5d);
    }

    /**
     * zoomScale is left out, so this result equals secondsToPixels only at scale 1 (level 1).
     */
    public final int timeToPixel(double seconds) {
        return (int) (((1.0d * seconds) * ((double) this.sampleRate)) / ((double) this.samplesPerFrame) + 0.5d);
    }

    public final int millisecondsToPixels(int msecs) {
        // 500 ms at 44100 Hz and scale 2 gives 43.07 columns, returned as 43.
        return (int) (this.zoomScales[this.zoomLevel] * (((double) msecs) * ((double) this.sampleRate)) / (1000.0d * ((double) this.samplesPerFrame)) + 0.5d);
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getZoomLevel() {
        return this.zoomLevel;
    }


    /**
     * A lower level index doubles the columns per frame, so the selection bounds double along with
     * it.
     */
    public final void zoomIn() {
        try {


            if (zoomLevel > 0) {
                zoomLevel--;
                start <<= 1;
                end <<= 1;
                heights = null;
                // make it so the middle of the screen stays in the middle (roughly).
                offset += getMeasuredWidth() / 2;
                offset <<= 1;
                offset -= getMeasuredWidth() / 2;
                if (offset < 0) offset = 0;
                invalidate();
            }
        } catch (Exception ex) {
        }
    }

    public final void zoomOut() {
        try {

            if (zoomLevel < zoomLevelCount - 1) {
                zoomLevel++;
                // Integer halving drops an odd bit, e.g. start 7 becomes 3.
                start /= 2;
                end /= 2;
                // make it so the middle of the screen stays in the middle (roughly).
                offset += getMeasuredWidth() / 2;
                offset /= 2;
                offset -= getMeasuredWidth() / 2;
                if (offset < 0) offset = 0;
                heights = null;
                invalidate();
            }

        } catch (Exception ex) {
        }


    }

    public final int getFrameCount() {
        // The number of columns the whole waveform spans at the current level; framesPerZoom is
        // null until setSoundFile has run.
        return this.framesPerZoom[this.zoomLevel];
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) return;
        if (heights == null) {
            // A gain of 1 reaches halfHeight on each side of the centre, e.g. 99 pixels for a view
            // 200 pixels tall.
            int halfHeight = (getMeasuredHeight() / 2) - 1;
            heights = new int[framesPerZoom[zoomLevel]];
            int i = 0;
            while (i < framesPerZoom[zoomLevel]) {
                heights[i] = (int) (gainsPerZoom[zoomLevel][i] * ((double) halfHeight));
                i++;
            }
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int currentOffset = this.offset;
        // Visible waveform columns from offset to the end of the data, capped at the width; once
        // offset passes the end, count is zero or less, the loops skip, and every column is filled
        // with the outside paint.
        int count = heights.length - currentOffset;
        int centerY = height / 2;
        if (count > width) {
            count = width;
        }
        double pixelsToTime = pixelToTime(1);
        // When a column covers more than 0.02 s (fewer than 50 columns per second), only every
        // fifth second gets a grid line.
        boolean hideSubTicks = pixelsToTime > 0.02d;
        double time = ((double) this.offset) * pixelsToTime;
        int lastTick = (int) time;
        int x = 0;
        // Adds the column duration at each step and draws a line in the column where the whole
        // second changes.
        while (x < count) {
            x++;
            time += pixelsToTime;
            int tick = (int) time;
            if (tick != lastTick) {
                if (!hideSubTicks || tick % 5 == 0) {
                    canvas.drawLine((float) x, 0.0f, (float) x, (float) height, mGridPaint);
                }
                lastTick = tick;
            }
        }
        for (x = 0; x < count; x++) {
            Paint paint;
            // Columns outside [start, end) are first filled full height with the outside paint,
            // and the waveform is then drawn over them in the unselected colour.
            if (x + currentOffset < this.start || x + currentOffset >= this.end) {
                drawVerticalLine(canvas, x, 0, height, mOutsidePaint);
                paint = mUnselectedPaint;
            } else {
                paint = mSelectedPaint;
            }
            drawVerticalLine(canvas, x, centerY - heights[currentOffset + x], (centerY + 1) + heights[currentOffset + x], paint);
            if (x + currentOffset == this.mPlaybackPos) {
                canvas.drawLine((float) x, 0.0f, (float) x, (float) height, mPlaybackPaint);
            }
        }
        // Columns to the right of the waveform are filled with the outside paint.
        for (x = count; x < width; x++) {
            drawVerticalLine(canvas, x, 0, height, mOutsidePaint);
        }
        // The start cursor runs from 30 pixels below the top to the bottom, and the end cursor
        // from the top to 30 pixels above the bottom; +0.5 centres each on its pixel column.
        canvas.drawLine(this.start - this.offset + 0.5f, 30.0f, this.start - this.offset + 0.5f, (float) height, mCursorPaint);
        canvas.drawLine(this.end - this.offset + 0.5f, 0.0f, this.end - this.offset + 0.5f, (float) (height - 30), mCursorPaint);
        // The label step starts at 1 s, widens to 5 s below 50 columns per second, and to 15 s if
        // a step is still under 50 columns; at 0.0232 s per column, a second is 43 columns, so 5 s
        // (215 columns) is used.
        double timeStep = 1.0d;
        if (1.0d / pixelsToTime < 50.0d) {
            timeStep = 5.0d;
        }
        if (timeStep / pixelsToTime < 50.0d) {
            timeStep = 15.0d;
        }
        double labelTime = ((double) this.offset) * pixelsToTime;
        int lastLabelTick = (int) (labelTime / timeStep);
        x = 0;
        while (x < count) {
            x++;
            labelTime += pixelsToTime;
            int seconds = (int) labelTime;
            int labelTick = (int) (labelTime / timeStep);
            if (labelTick != lastLabelTick) {
                // Labels read minutes:seconds with two-digit seconds, so 65 s reads 1:05; each is
                // centred on its column with its baseline 12*density from the top.
                String minutesText = "" + (seconds / 60);
                String secondsText = "" + (seconds % 60);
                if (seconds % 60 < 10) {
                    secondsText = "0" + secondsText;
                }
                String label = minutesText + ":" + secondsText;
                canvas.drawText(label, ((float) x) - (float) (0.5d * timePaint.measureText(label)), (int) (((float) 12) * mDensity), timePaint);
                lastLabelTick = labelTick;
            }
        }
        if (mListener != null) {
            mListener.pause();
        }
    }

    private static void drawVerticalLine(Canvas canvas, int x, int y0, int y1, Paint paint) {
        canvas.drawLine((float) x, (float) y0, (float) x, (float) y1, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the scale detector; events the gesture detector leaves unconsumed
        // are matched on the raw MotionEvent actions 0, 1 and 2 (down, up, move), which call
        // seekTo, play and setPosition with the touch x.
        mScaleGestureDetector.onTouchEvent(event);
        if (!mGestureDetector.onTouchEvent(event)) {
            switch (event.getAction()) {
                case 0:
                    mListener.seekTo(event.getX());
                    break;
                case 1:
                    mListener.play();
                    break;
                case 2:
                    mListener.setPosition(event.getX());
                    break;
            }
        }
        // Returning true keeps the later events of each gesture coming to this view.
        return true;
    }

    /**
     * Static accessors give code outside the class the private touch x and listener; setTouchX
     * returns the value it stores.
     */
    public static float setTouchX(WaveformView view, float touchX) {
        return view.mTouchX = touchX;
    }

    public static WaveformController getListener(WaveformView view) {
        return view.mListener;
    }

    public static float getTouchX(WaveformView view) {
        return view.mTouchX;
    }

}
