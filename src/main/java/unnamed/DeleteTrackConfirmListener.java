package unnamed;

import android.view.View;

import com.lanletor.media.playback.PlaybackActivity;
import com.lanletor.media.song.TrackInfo;

/**
 * The player's delete sheet "OK": deletes the current track's file and its side files, as the
 * track action sheet does.
 */
public final class DeleteTrackConfirmListener implements View.OnClickListener {
    private PlaybackActivity activity;

    public DeleteTrackConfirmListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PlaybackActivity.getDeleteSheet(activity).toggle();
        TrackInfo track = PlaybackActivity.getTrack(activity);
        if (track == null) {
            return;
        }
        try {
            int result = MediaLibrary.getInstance(activity).deleteFile(track.path);
            DeleteTracksTask.deleteTrackFiles(track);
            AppUtils.showMessage(activity, MediaLibrary.getSortLabel(activity, result));
            PlaybackService.notifyRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
