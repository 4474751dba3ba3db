/*
 * A TextView whose every constructor replaces the typeface with fonts/Ios-font.ttf after super has
 * applied XML attributes and styles.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IOSTextView extends TextView {

    public IOSTextView(Context context) {
        super(context);
        setType(context);
    }

    public IOSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setType(context);
    }

    public IOSTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setType(context);
    }

    private void setType(Context context) {
        // A new Typeface is created from the asset for each instance, with no caching between
        // views.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/Ios-font.ttf");
        setTypeface(face);
    }
}
