/*
 * Shows the PlaylistItemView action dialog when a playlist row is long-pressed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lanletor.media.playlist.PlaylistListItem;
import com.lanletor.media.playlist.PlaylistNativeAdapter$TypedViewHolder;

public final class PlaylistLongClickListener implements View.OnLongClickListener {
    private PlaylistNativeAdapter$TypedViewHolder holder;
    private PlaylistListItem item;

    @Override
    public final boolean onLongClick(View view) {
        // The row named "FAVORITE" with a details index of 0 gets no dialog. TextUtils.equals
        // treats a null name as unequal instead of throwing.
        if (!(TextUtils.equals("FAVORITE", this.item.playlist.name) && this.item.details.index == 0)) {
            new PlaylistItemView(this.holder.adapter, this.holder.adapter.context, this.item).show2();
        }
        // Returning true consumes the long press in every case, including the skipped one.
        return true;
    }

    public PlaylistLongClickListener(PlaylistNativeAdapter$TypedViewHolder typedViewHolder, PlaylistListItem listItem) {
        this.holder = typedViewHolder;
        this.item = listItem;
    }
}
