/*
 * Stand-in for it.subito.masaccio.MasaccioImageView (Masaccio, not on Maven Central), an
 * ImageView that crops around detected faces. Here it is a plain ImageView: the image is shown
 * as the layout's scale type sets it.
 */
package it.subito.masaccio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MasaccioImageView extends ImageView {
    public MasaccioImageView(Context context) {
        super(context);
    }

    public MasaccioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
