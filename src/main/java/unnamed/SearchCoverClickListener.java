/*
 * Cover-popup action that closes the popup and, when a network is available, opens
 * CoverSearchActivity prefilled with the track title. When offline, it shows the internet error
 * message.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lanletor.media.R;
import com.lanletor.media.song.edittag.CoverSearchActivity;
import com.lanletor.media.song.edittag.EditTagActivity;

final class SearchCoverClickListener implements View.OnClickListener {
    private CoverOptionsPopup popup;

    SearchCoverClickListener(CoverOptionsPopup coverOptionsPopup) {
        this.popup = coverOptionsPopup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        if (AppUtils.isNetworkAvailable(this.popup.activity)) {
            // from_edit_tag marks where the search was launched from. The result comes back under
            // CoverSearchActivity.requestEditCover.
            this.popup.activity.startActivityForResult(new Intent(this.popup.activity, CoverSearchActivity.class).putExtra("key_search", EditTagActivity.getTrackInfo(this.popup.activity).title).putExtra("from_edit_tag", true), CoverSearchActivity.requestEditCover);
        } else {
            EditTagActivity.showMessage(this.popup.activity, this.popup.activity.getString(R.string.internet_error));
        }
    }
}
