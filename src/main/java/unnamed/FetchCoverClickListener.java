/*
 * Cover-popup action that closes the popup first, then asks EditTagActivity to fetch artist info
 * for the popup's activity.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.song.edittag.EditTagActivity;

final class FetchCoverClickListener implements View.OnClickListener {
    private CoverOptionsPopup popup;

    FetchCoverClickListener(CoverOptionsPopup coverOptionsPopup) {
        this.popup = coverOptionsPopup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        EditTagActivity.fetchLastFmArtistInfo(this.popup.activity);
    }
}
