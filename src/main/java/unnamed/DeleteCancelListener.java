/*
 * Cancel button of the player's delete sheet: toggling the sheet hides it and deletes nothing,
 * while DeleteTrackConfirmListener toggles it and then deletes.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.playback.PlaybackActivity;

public final class DeleteCancelListener implements View.OnClickListener {
    private PlaybackActivity activity;

    public DeleteCancelListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PlaybackActivity.getDeleteSheet(activity).toggle();
    }
}
