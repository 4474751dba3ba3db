package unnamed;

import com.lanletor.media.song.TrackFragment;
import com.lanletor.media.song.TrackInfo;

/**
 * Posted after a tap on a track row, once the list has been handed to the player: plays the
 * tapped track.
 */
public final class ItemClickRunnable implements Runnable {
    private TrackFragment fragment;
    private TrackInfo track;

    public ItemClickRunnable(TrackFragment fragment, TrackInfo track, int position) {
        this.fragment = fragment;
        this.track = track;
    }

    @Override
    public final void run() {
        PlaybackService.playTrack(this.fragment.getActivity(), this.track);
    }
}
