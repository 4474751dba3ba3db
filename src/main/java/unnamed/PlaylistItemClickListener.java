/*
 * Opens a playlist's screen when its row is tapped. Taps that WindowUtils reports as double clicks
 * are ignored, and so are taps on a null item.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lanletor.media.playlist.PlaylistListItem;
import com.lanletor.media.playlist.PlaylistNativeAdapter;

public final class PlaylistItemClickListener implements View.OnClickListener {
    private PlaylistNativeAdapter adapter;
    private PlaylistListItem item;

    @Override
    public final void onClick(View view) {
        if (!WindowUtils.isDoubleClick() && this.item != null) {
            PlaylistListItem listItem = this.item;
            Context context = this.adapter.context;
            try {
                // Only rows whose details index is above 0 open anything; an index of 0 or below
                // does nothing. Any failure while building or starting the intent is printed and
                // swallowed.
                if (listItem.details.index > 0) {
                    context.startActivity(AppUtils.createPlaylistIntent(context, listItem.playlist, listItem.details.id));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public PlaylistItemClickListener(PlaylistNativeAdapter adapter, PlaylistListItem listItem) {
        this.adapter = adapter;
        this.item = listItem;
    }
}
