/*
 * Butter Knife click handler for the content screen: clicks reach doClick through the
 * DebouncingOnClickListener base, which drops rapid repeats, and call playSong() on the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.content.ContentActivity;
import com.lanletor.media.content.ContentActivity$$ViewBinder;

/**
 * Debounced click on the content screen's play button.
 */
public final class PlaySongClickListener extends DebouncingOnClickListener {
    private ContentActivity activity;

    public PlaySongClickListener(ContentActivity$$ViewBinder binder, ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.playSong();
    }
}
