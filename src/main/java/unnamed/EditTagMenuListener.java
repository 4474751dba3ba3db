package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.MenuItem;

import com.lanletor.media.song.edittag.CoverSearchActivity;

/**
 * The save item of the cover search (artist and album covers): picks an image from the gallery,
 * which CoverSearchActivity then crops and stores as the cover.
 */
public final class EditTagMenuListener implements MenuItem.OnMenuItemClickListener {
    private CoverSearchActivity activity;

    public EditTagMenuListener(CoverSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                CoverSearchActivity.getRequestPickImage());
        return true;
    }
}
