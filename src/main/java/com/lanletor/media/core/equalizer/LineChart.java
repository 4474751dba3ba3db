/*
 * Draws one smooth stroked curve through a series of values, spaced evenly from left to right
 * inside the padding, with 0 at the bottom and 100 at the top. setChartData copies the values and
 * asks for a redraw. onDraw then builds a path of cubic segments, using valueToY, indexToX and
 * clampIndex to place each point and work out its control points from its neighbours.
 */
package com.lanletor.media.core.equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lanletor.media.R;

import unnamed.AppUtils;

@SuppressWarnings("ALL")
public class LineChart extends View {

    private Paint linePaint;
    private float[] chartValues;
    private Path linePath;

    static {
        int[] steps = {1, 2, 5};
    }

    /**
     * Example: a content height of 200 with no padding and a value of 25 gives 200 - 50 = 150
     * pixels from the top.
     */
    private float valueToY(float value) {
        float chartHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float normalizedValue = ((value)/ 100f) * chartHeight;
        float y = (chartHeight - normalizedValue) + getPaddingTop();
        return y;
    }
    /**
     * Example: seven values across a content width of 300 put index 3 at 150 plus the left
     * padding.
     */
    private float indexToX(float index) {
        float chartWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = ((index / (chartValues.length - 1)) * chartWidth) + getPaddingLeft();
        return x;
    }

    /**
     * Pins neighbour lookups to the ends, so the first and last segments reuse their endpoint in
     * place of a missing neighbour.
     */
    private int clampIndex(int index) {
        if (index > chartValues.length - 1 )
            index = chartValues.length - 1;
        else if (index < 0)
            index = 0;
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No data, or an empty array, draws nothing.
        if (chartValues == null || chartValues.length <= 0) {
            return;
        }

        // The path is cleared first, so each draw does not append to the previous one.
        linePath.reset();
        linePath.moveTo(indexToX(0), valueToY(chartValues[0]));
        for (int i = 0; i < chartValues.length - 1; i++) {
            final float x0 = indexToX(i);
            final float y0 = valueToY(chartValues[i]);
            final float x1 = indexToX(i + 1);
            final float y1 = valueToY(chartValues[clampIndex(i+1)]);
            final float x0prev = indexToX(clampIndex(i - 1));
            final float y0prev = valueToY(chartValues[clampIndex(i - 1)]);
            final float x1next = indexToX(clampIndex(i + 2));
            final float y1next = valueToY(chartValues[clampIndex(i + 2)]);
            final float xscale = 0.15f;

            // Each control point moves from its endpoint along the line joining that endpoint's
            // neighbours, scaled by 0.15, which keeps the curve's slope continuous across points.
            final float preControlX = x0 + ((x1 - x0prev) * xscale);
            final float preControlY = y0 + ((y1 - y0prev) * xscale);

            final float postControlX = x1 - ((x1next - x0) * xscale);
            final float postControlY = y1 - ((y1next - y0) * xscale);

            linePath.cubicTo(preControlX, preControlY, postControlX, postControlY, x1, y1);
            canvas.drawPath(linePath, linePaint);
        }
    }

    public void setChartData(float[] values) {
        // The copy keeps later changes to the caller's array from altering the curve; a null array
        // throws here.
        chartValues = values.clone();
        invalidate();
    }

    public void setLineColor(int newColor) {
        if (linePaint != null)
            linePaint.setColor(newColor);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint = new Paint();
        linePath = new Path();

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);


        // The stroke color is looked up by name together with a bundled color id; setLineColor can
        // change it later.
        int color = AppUtils.getColor(context, "momo_loading_indicator_view_color", R.color.momo_loading_indicator_view_color);

        linePaint.setColor(color);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }
}
