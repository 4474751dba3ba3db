/*
 * Cover-popup action that closes the popup and opens a system image picker over external media
 * images. If nothing can be launched, it shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.lanletor.media.song.edittag.EditTagActivity;

final class GalleryClickListener implements View.OnClickListener {
    private CoverOptionsPopup popup;

    GalleryClickListener(CoverOptionsPopup coverOptionsPopup) {
        this.popup = coverOptionsPopup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        try {
            // The picked image returns to the activity under its pick-image request code. An
            // ActivityNotFoundException on a device with no picker is caught below.
            this.popup.activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), EditTagActivity.getPickImageRequestCode());
        } catch (Exception e) {
            Toast.makeText(this.popup.activity, "No app available to pick an image", Toast.LENGTH_SHORT).show();
        }
    }
}
