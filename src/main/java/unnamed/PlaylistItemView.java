/*
 * Long-press action dialog for one playlist row. createView inflates the action layout, shows the
 * playlist name as the title, decides which actions are visible, and wires each button to a
 * listener. Every listener closes this dialog before acting, and the listeners reach back through
 * this view's adapter and context.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletor.media.playlist.PlaylistListItem;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.playlist.PlaylistNativeAdapter;

public final class PlaylistItemView extends BaseDialog {
    final PlaylistNativeAdapter adapter;
    private PlaylistListItem item;

    @Override
    protected final View createView() {
        int i = 0;
        PlaylistListItem$Playlist playlist = this.item.playlist;
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_playlist_item_long_click_action, null, false);
        TextView textView = (TextView) inflate.findViewById(R.id.btnFavorite);
        TextView textView2 = (TextView) inflate.findViewById(R.id.title);
        TextView textView3 = (TextView) inflate.findViewById(R.id.btnAddToQueue);
        TextView textView4 = (TextView) inflate.findViewById(R.id.btnDelete);
        TextView textView5 = (TextView) inflate.findViewById(R.id.btnEdit);
        try {
            // The favorites playlist hides these two actions
            long favoriteId = PreferenceManager.getDefaultSharedPreferences(this.context).getLong("favorite_id", -1L);
            // When the preference is missing, the id is compared against -1. If anything here
            // throws, both buttons keep the visibility set in the layout.
            if (this.item.playlist.id == favoriteId) {
                textView3.setVisibility(8);
                textView4.setVisibility(8);
            } else {
                textView3.setVisibility(0);
                textView4.setVisibility(0);
            }
        } catch (Exception e) {
        }
        textView2.setText(playlist.name);
        textView2.setSelected(true);
        // The favorite and edit buttons show only when the details index is above 0. An index of 0
        // hides both (GONE, 8); an index of 3 shows both (VISIBLE, 0).
        textView.setVisibility(this.item.details.index <= 0 ? 8 : 0);
        if (this.item.details.index <= 0) {
            i = 8;
        }
        textView5.setVisibility(i);
        // Wiring by view id: btnFavorite calls addTrack, btnAddToQueue shows the playlist dialog,
        // btnEdit appends the playlist's tracks to the queue, and btnDelete asks to confirm
        // deletion.
        textView.setOnClickListener(new FavoriteClickListener(this, playlist));
        textView3.setOnClickListener(new DeleteClickListener2(this, playlist));
        textView5.setOnClickListener(new AddToQueueClickListener(this, playlist));
        textView4.setOnClickListener(new EditClickListener(this, playlist));
        return inflate;
    }

    public PlaylistItemView(PlaylistNativeAdapter adapter, Context context, PlaylistListItem item) {
        super(context);
        this.adapter = adapter;
        this.item = item;
    }
}
