package unnamed;

import com.lanletor.media.playlist.detail.PlaylistDetailActivity;

public final class RefreshUiRunnable implements Runnable {
    private PlaylistDetailActivity activity;

    public RefreshUiRunnable(PlaylistDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Rebinds the track rows so the playing indicator follows the player. Player callbacks can
        // arrive before onCreate has made the adapter.
        if (PlaylistDetailActivity.getAdapter(this.activity) != null) {
            PlaylistDetailActivity.getAdapter(this.activity).notifyDataSetChanged();
        }
    }
}
