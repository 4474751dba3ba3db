/*
 * Blurs a bitmap on a background thread and shows the result as the drive-mode background, falling
 * back to a fixed drawable resource when no bitmap comes back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lanletor.media.drivemode.DriveModeActivity;

public final class BackgroundArtworkTask extends AsyncTask<Bitmap, Void, Bitmap> {

    private DriveModeActivity activity;

    BackgroundArtworkTask(DriveModeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        Bitmap toReturn = null;
        try {
            // Only the first bitmap passed to execute is used; a failure leaves the result null,
            // which selects the fallback in onPostExecute.
            toReturn = AppUtils.blur(params[0], activity, 6);
        } catch (Exception e) {
            // no-op
        }
        return toReturn;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            activity.mBgImage.setImageBitmap(result);
        } else {
            activity.mBgImage.setImageResource(2130837661);
        }
    }

}
