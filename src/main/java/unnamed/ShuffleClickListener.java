/*
 * Debounced click handler made by the playback activity's view binder; each accepted tap calls
 * shuffle() on the activity it holds.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.PlaybackActivity;
import com.lanletor.media.playback.PlaybackActivity$$ViewBinder;

public final class ShuffleClickListener extends DebouncingOnClickListener {
    private PlaybackActivity activity;

    /**
     * Only the target activity is kept; the binder argument goes unused.
     */
    public ShuffleClickListener(PlaybackActivity$$ViewBinder binder, PlaybackActivity target) {
        this.activity = target;
    }

    @Override
    public final void doClick(View view) {
        activity.shuffle();
    }
}
