package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lanletor.media.song.edittag.CoverSearchActivity;

/**
 * Returns the chosen cover's URL as "cover_path", with the extras the screen was started with
 * ("id", "is_artist"), to the caller: EditTagActivity downloads and crops it, MainActivity stores
 * it as the artist or album cover.
 */
public final class CoverSelectListener implements CoverItemListener {
    private CoverSearchActivity activity;

    public CoverSelectListener(CoverSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCoverSelected(String path) {
        Intent result = new Intent().putExtras(this.activity.getIntent()).putExtra("cover_path", path);
        this.activity.setResult(Activity.RESULT_OK, result);
        this.activity.finish();
    }
}
