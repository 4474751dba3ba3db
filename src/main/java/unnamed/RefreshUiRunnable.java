package unnamed;

import com.lanletor.media.playlist.detail.PlaylistDetailActivity;

public final class RefreshUiRunnable implements Runnable {
    private PlaylistDetailActivity activity;

    public RefreshUiRunnable(PlaylistDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Rebinds the track rows so the playing indicator follows the player.
        PlaylistDetailActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
