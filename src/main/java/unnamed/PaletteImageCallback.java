/*
 * Colors a view to match an image that Picasso loads into an image view. On success it uses the
 * bitmap's vibrant palette color; on error it sets a placeholder image and the theme's fallback
 * color.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

public final class PaletteImageCallback implements Callback {
    private ImageView imageView;
    private View view;
    private Drawable placeholder;

    public PaletteImageCallback(ImageView imageView, View view, Drawable placeholder) {
        super();
        this.imageView = imageView;
        this.view = view;
        this.placeholder = placeholder;
    }

    @Override
    public final void onError() {
        try {
            this.imageView.setImageDrawable(this.placeholder);
            // The color comes from AppUtils.getThemeColor, with the same name and numeric fallback
            // that onSuccess uses.
            this.view.setBackgroundColor(AppUtils.getThemeColor(imageView.getContext(), "momo_color_palette", 2131558528));
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onSuccess() {
        try {
            // Throws if the loaded drawable is not a BitmapDrawable. The exception is printed and
            // the background stays as it was.
            final Palette palette = PaletteTransformation.getPalette(((BitmapDrawable) this.imageView.getDrawable()).getBitmap());
            this.view.setBackgroundColor(palette.getVibrantColor(AppUtils.getThemeColor(imageView.getContext(), "momo_color_palette", 2131558528)));
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

}
