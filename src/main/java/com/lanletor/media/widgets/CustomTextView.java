/*
 * A TextView that picks an asset font and a marquee flag from its styleable attributes and marks
 * itself selected so marquee text can scroll; setTextWithMarquee selects it again after new text.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import unnamed.ShimmerStyleables;

public class CustomTextView extends TextView {

    /**
     * Indexed by the first styleable attribute, default 0: 0 Roboto-Light, 1 Regular, 2 Bold, 3
     * the Ios font.
     */
    private List<String> fonts = Arrays.asList(
            "fonts/Roboto-Light.ttf",
            "fonts/Roboto-Regular.ttf",
            "fonts/Roboto-Bold.ttf",
            "fonts/Ios-font.ttf"
    );

    /**
     * Skips init, so no asset font or selection is applied.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, ShimmerStyleables.CustomTextView,
                0, 0);
        try {
            int fontIndex = arr.getInteger(0, 0);
            boolean canMarquee = arr.getBoolean(1, false);
            this.setSelected(canMarquee);
            // An index outside 0..3 throws here; the catch prints it and the default typeface
            // stays, though setSelected has already run.
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), fonts.get(fontIndex));
            super.setTypeface(typeFace);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            arr.recycle();
        }

    }

    public void invokeMarquee() {
        this.setSelected(true);
    }

    public void setTextWithMarquee(CharSequence text) {
        super.setText(text);
        invokeMarquee();
    }
}
