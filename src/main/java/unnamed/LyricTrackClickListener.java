/*
 * Click handler for one lyric search result that passes its track to the adapter's selection
 * listener. Taps that WindowUtils judges to be double clicks are dropped, and nothing happens if
 * the adapter has no listener set.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.core.lyric.search.LyricSearchNativeAdapter;
import com.lanletor.media.song.TrackInfo;

public final class LyricTrackClickListener implements View.OnClickListener {
    private LyricSearchNativeAdapter adapter;
    private TrackInfo track;

    public LyricTrackClickListener(LyricSearchNativeAdapter lyricSearchNativeAdapter, TrackInfo trackInfo) {
        this.adapter = lyricSearchNativeAdapter;
        this.track = trackInfo;
    }

    @Override
    public final void onClick(View v) {
        if (!WindowUtils.isDoubleClick() && LyricSearchNativeAdapter.getListener(this.adapter) != null) {
            LyricSearchNativeAdapter.getListener(this.adapter).onTrackSelected(this.track);
        }
    }
}
