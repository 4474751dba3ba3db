/*
 * Item click listener for the lyric list, created by the player activity's view binder: it ignores
 * the tapped position and id and calls openLyricContainer() on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanletor.media.playback.PlaybackActivity;
import com.lanletor.media.playback.PlaybackActivity$$ViewBinder;

/**
 * Any row of the lyric list opens or closes the lyric panel.
 */
public final class LyricItemClickListener implements AdapterView.OnItemClickListener {
    private PlaybackActivity activity;

    public LyricItemClickListener(PlaybackActivity$$ViewBinder binder, PlaybackActivity target) {
        this.activity = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openLyricContainer();
    }
}
