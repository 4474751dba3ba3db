/*
 * Routes clicks on artist detail track rows: the action button opens a TrackActionDialog for the
 * track, a row tap asks the activity to play it, and long presses do nothing.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.artist.ArtistDetailActivity;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.song.TrackInfo;

public final class ArtistDetailTrackListener implements OnItemClickListener {
    private ArtistDetailActivity activity;

    public ArtistDetailTrackListener(ArtistDetailActivity artistDetailActivity) {
        this.activity = artistDetailActivity;
    }

    @Override
    public final void onActionClick(View view, TrackInfo trackInfo, int n) {
        new TrackActionDialog(this.activity, trackInfo, false).show();
    }

    @Override
    public final void onItemClick(View view, TrackInfo trackInfo, int n) {
        ArtistDetailActivity.playTrack(this.activity, trackInfo);
    }

    @Override
    public final void onItemLongClick(TrackInfo trackInfo, int n) {
    }
}
