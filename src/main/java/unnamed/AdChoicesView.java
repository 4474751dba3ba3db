/*
 * Builds a compact ad-disclosure label for an AdAsset. It is a single-line TextView, plus an
 * ImageView when the loaded ad supplies an icon, with sizes converted from dp to pixels through
 * the display density. The constructor either builds these children or sets the view's visibility,
 * depending on whether the ad is loaded and, if it is, whether its data asks for the label.
 * animateExpand widens the view by the label's measured width through AdChoicesExpandAnimation. It
 * and resetIconHidden both write the iconHidden flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AdChoicesView extends RelativeLayout
{

    public AdChoicesView(Context context, AdAsset nativeAd, boolean expandable)
    {
        super(context);
        iconHidden = false;
        this.context = context;
        this.nativeAd = nativeAd;
        metrics = this.context.getResources().getDisplayMetrics();

        // An unloaded ad always takes this branch without consulting adData, so it gets the
        // default text and no icon; a loaded ad takes it only when its data reports the label
        // visible.
        if(!nativeAd.isLoaded() || nativeAd.adData.isAdChoicesVisible())
        {
            String s;
            AdImage adImage;
            RelativeLayout.LayoutParams layoutparams;
            RelativeLayout.LayoutParams layoutparams1;
            RelativeLayout.LayoutParams layoutparams2;
            if(!nativeAd.isLoaded())
                s = null;
            else
                s = nativeAd.adData.getAdChoicesText();
            text = s;
            // Null or empty text from the ad falls back to the fixed label, so text is never empty
            // once this branch runs.
            if(AppUtils.isNullOrEmpty(text))
                text = "AdChoices";
            if(!nativeAd.isLoaded())
                adImage = null;
            else
                adImage = nativeAd.adData.getAdChoicesIcon();
            layoutparams = new RelativeLayout.LayoutParams(-2, -2);
            setOnTouchListener(new AdChoicesTouchListener(this));
            textView = new TextView(this.context);
            addView(textView);
            layoutparams1 = new RelativeLayout.LayoutParams(-2, -2);
            if(adImage != null)
            {
                ImageView imageview = new ImageView(this.context);
                addView(imageview);
                // Icon size is given in dp and converted to pixels: with density 2, a 20x10 icon
                // becomes 40x20 px.
                RelativeLayout.LayoutParams layoutparams3 = new RelativeLayout.LayoutParams(Math.round((float)adImage.width * metrics.density), Math.round((float)adImage.height * metrics.density));
                layoutparams3.addRule(9);
                layoutparams3.addRule(15, -1);
                layoutparams3.setMargins(Math.round(4F * metrics.density), Math.round(2F * metrics.density), Math.round(2F * metrics.density), Math.round(2F * metrics.density));
                imageview.setLayoutParams(layoutparams3);
                AdAsset.loadImage(adImage, imageview);
                layoutparams1.addRule(11, imageview.getId());
                layoutparams1.width = 0;
                // The outer view is the icon size plus 4 dp of width and 2 dp of height; for that
                // 20x10 icon at density 2 this is 48x24 px.
                layoutparams.width = Math.round((float)(adImage.width + 4) * metrics.density);
                layoutparams.height = Math.round((float)(adImage.height + 2) * metrics.density);
                iconHidden = false;
            } else
            {
                // Without an icon, the outer layout params keep the sizes they were created with.
                iconHidden = true;
            }
            setLayoutParams(layoutparams);
            // layoutparams2 is the same object as layoutparams1, so the rules added in the icon
            // branch are kept.
            layoutparams2 = layoutparams1;
            layoutparams2.addRule(15, -1);
            textView.setLayoutParams(layoutparams2);
            textView.setSingleLine();
            textView.setText(text);
            textView.setTextSize(10F);
            textView.setTextColor(-4341303);
        } else
        {
            // A loaded ad whose data hides the label gets no children, and textView and text stay
            // null.
            setVisibility(8);
        }
    }

    static boolean resetIconHidden(AdChoicesView view, boolean value)
    {
        // Clears iconHidden on the given view and always returns false.
        view.iconHidden = false;
        return false;
    }

    // Widens the view by the measured label width with a 300 ms animation.
    static void animateExpand(AdChoicesView view)
    {
        Paint paint = new Paint();
        paint.setTextSize(view.textView.getTextSize());
        // The added width is the label's pixel width at the TextView's current text size plus 4
        // dp. At density 2, a 50 px label adds 58 px, so a 48 px view animates to 106 px.
        int textWidth = Math.round(paint.measureText(view.text) + 4F * view.metrics.density);
        int startWidth = view.getWidth();
        int endWidth = textWidth + startWidth;
        // Set before the animation starts, so the flag is already true while the view grows.
        view.iconHidden = true;
        Animation animation = new AdChoicesExpandAnimation(view, startWidth, endWidth);
        animation.setAnimationListener(new AdChoicesAnimationListener(view, endWidth, startWidth));
        animation.setDuration(300L);
        // Keeps the final, widened frame in place after the 300 ms run ends.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    final AdAsset nativeAd;
    TextView textView;
    final Context context;
    /**
     * Label shown in textView; after a building constructor run it is never null or empty.
     */
    String text;
    final DisplayMetrics metrics;
    /**
     * True when no icon was added or once animateExpand has run; resetIconHidden clears it.
     */
    boolean iconHidden;
}
