/*
 * Loads a bitmap from a file path off the UI thread and shows it in every given image view. When
 * loading gives null, the views show a placeholder instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

public final class ImageLoaderTask extends AsyncTask {
    private ImageView[] images;

    public ImageLoaderTask(ImageView... ivs) {
        super();
        this.images = ivs;
    }

    /**
     * params[0] must be a String path; calling execute with no arguments throws here.
     */
    @Override
    protected final Object doInBackground(Object[] params) {
        // Only the first param, the file path, goes to AppUtils.loadBitmap.
        return AppUtils.loadBitmap((String) params[0]);
    }


    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (this.images.length != 0) {
            if (bitmap == null) {
                // One placeholder drawable, built from the first view's context, is shared by all
                // the views. An empty view array leaves everything unchanged.
                Drawable mHolder = AppUtils.getPlaceholderDrawable(images[0].getContext());
                for (ImageView imageView : images)
                    imageView.setImageDrawable(mHolder);
            } else {
                for (ImageView imageView : images)
                    imageView.setImageBitmap(bitmap);

            }
        }
    }

}
