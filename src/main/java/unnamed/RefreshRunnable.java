package unnamed;

import com.lanletor.media.song.TrackFragment;

public final class RefreshRunnable implements Runnable {
    private TrackFragment fragment;

    public RefreshRunnable(TrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Rebinds every track row from the adapter's current items.
        TrackFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
}
