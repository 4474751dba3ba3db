/*
 * Cover-popup action that dismisses the popup, then starts the activity's artist search through
 * EditTagActivity.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.song.edittag.EditTagActivity;

final class ImportCoverClickListener implements View.OnClickListener {
    private CoverOptionsPopup popup;

    ImportCoverClickListener(CoverOptionsPopup coverOptionsPopup) {
        this.popup = coverOptionsPopup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        EditTagActivity.searchSpotifyArtist(this.popup.activity);
    }
}
