package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanletor.media.song.edittag.CropImageActivity;

/**
 * Starts the crop screen on an image: of(source, destination).start(activity). The caller gets
 * onActivityResult with request code 69: RESULT_OK with the written image's Uri (getOutput), or
 * result code 96 with the Throwable under "com.lanletor.media.Error".
 */
public final class ImageCropper {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT = "com.lanletor.media.InputUri";
    public static final String EXTRA_OUTPUT = "com.lanletor.media.OutputUri";
    public static final String EXTRA_ERROR = "com.lanletor.media.Error";

    private final Uri source;
    private final Uri destination;

    private ImageCropper(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public final void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CropImageActivity.class)
                .putExtra(EXTRA_INPUT, source).putExtra(EXTRA_OUTPUT, destination), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }
}
