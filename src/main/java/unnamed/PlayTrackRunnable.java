/*
 * Delayed step of a track-row click in ItemViewHolder: it plays the track through PlaybackService,
 * opens the now-playing screen and sets a fade animation for that switch.
 */
package unnamed;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;

final class PlayTrackRunnable implements Runnable {

    private ItemViewHolder holder;
    private TrackInfo track;

    PlayTrackRunnable(ItemViewHolder holder, TrackInfo track) {
        this.holder = holder;
        this.track = track;
    }

    @Override
    public final void run() {
        PlaybackService.playTrack(this.holder.adapter.activity, this.track);
        this.holder.adapter.activity.startActivity(AppUtils.nowPlayingIntent(this.holder.adapter.activity));
        // overridePendingTransition applies to the activity start just before it, so it must stay
        // after startActivity.
        this.holder.adapter.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
