/*
 * Shows one artist's page as a list: the first row is a horizontal strip of the artist's albums
 * and the other rows are the artist's tracks. Adapter position p above zero maps to items index p
 * - 1, and that index is what the click listeners store and pass on. The strip's RecyclerView is
 * kept once bound so setHeaderVisible can show or hide it. replaceItems swaps the track list in
 * place.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.album.Album;
import com.lanletor.media.artist.ArtistAlbumAdapter;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;
import java.util.List;

public final class ArtistTracksAdapter extends RecyclerView.Adapter {
    private long artistId;
    private Context context;
    public OnItemClickListener listener;
    /**
     * Album strip, set only when the header row binds and null until then.
     */
    private RecyclerView recyclerView;
    /**
     * replaceItems changes this list in place, so the list given to the constructor must be
     * mutable.
     */
    public List<TrackInfo> items;

    public ArtistTracksAdapter(Context context, List<TrackInfo> list, long l) {
        this.context = context;
        this.items = list;
        this.artistId = l;
    }

    /**
     * Clears and refills the existing list instead of replacing the reference, then redraws every
     * row.
     */
    public final void replaceItems(List<TrackInfo> list) {
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    public final void setHeaderVisible(boolean bl) {
        // Does nothing until the header has been bound once.
        if (this.recyclerView != null) {
            RecyclerView recyclerView = this.recyclerView;
            // true makes the strip VISIBLE (0) and false makes it GONE (8).
            int n = bl ? 0 : 8;
            recyclerView.setVisibility(n);
        }
    }

    // Position 0 is the album header, tracks follow it
    @Override
    public final int getItemCount() {
        List<TrackInfo> list = this.items;
        // A null list gives 0 rows; otherwise there is one header plus every track, so 3 tracks
        // give 4 rows.
        int n = list == null ? 0 : list.size() + 1;
        return n;
    }

    @Override
    public final long getItemId(int n) {
        // The header gets one id and every track row shares the other; these are the same numbers
        // as the layouts inflated in onCreateViewHolder.
        long l = 0 == n ? 2130903150L : 2130903146L;
        return l;
    }

    @Override
    public final int getItemViewType(int n) {
        // Only position 0 is type 0, the header; every other position is a track row.
        if (0 == n) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        ArtistTracksViewHolder artistTracksViewHolder = (ArtistTracksViewHolder)viewHolder;
        int n2 = 0;
        if (this.getItemViewType(n) == 0) {
            this.recyclerView = artistTracksViewHolder.albumsView;
            // Orientation 0 is horizontal, so the albums scroll sideways inside the vertical list.
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setNestedScrollingEnabled(false);
            // The albums are loaded again on each header bind, on the calling thread. With no
            // albums, the strip keeps whatever adapter it already had.
            ArrayList albumList = AlbumLoader.getArtistAlbums(this.context, this.artistId);
            if (!albumList.isEmpty()) {
                this.recyclerView.setAdapter(new ArtistAlbumAdapter(this.context, (ArrayList<Album>)albumList));
            }
        } else {
            TrackInfo trackInfo;
            // Skips the header: position 3 reads items index 2.
            int n3 = n - 1;
            trackInfo = this.items.get(n3);
            String string = trackInfo.title;
            artistTracksViewHolder.titleView.setText(string);
            string = trackInfo.album;
            artistTracksViewHolder.subtitleView.setText(string);
            trackInfo = this.items.get(n3);
            if (artistTracksViewHolder.badgeView != null) {
                View badgeView = artistTracksViewHolder.badgeView;
                // n2 stays 0, so the badge is VISIBLE for the track that PlaybackService reports
                // as playing and GONE for the rest.
                int n4 = PlaybackService.isCurrentlyPlaying(trackInfo) ? n2 : 8;
                badgeView.setVisibility(n4);
            }
            if (artistTracksViewHolder.dividerView != null) {
                try {
                    // The last track hides its divider: with 3 tracks, position 3 (index 2) has
                    // none.
                    if (this.items.size() - 1 == n3) {
                        artistTracksViewHolder.dividerView.setVisibility(8);
                    } else {
                        artistTracksViewHolder.dividerView.setVisibility(0);
                        artistTracksViewHolder.dividerView.setBackgroundColor(AppUtils.getSkinColor(this.context, "momo_item_divider", 2131558537));
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            artistTracksViewHolder.actionButton.setImageDrawable(AppUtils.getSkinDrawable(this.context, "momo_btn_action_selector", 2130837910));
            // Both listeners get the items index, not the adapter position.
            artistTracksViewHolder.actionButton.setOnClickListener(new ArtistTrackActionClickListener(this, n3));
            artistTracksViewHolder.itemView.setOnClickListener(new ArtistTrackItemClickListener(this, n3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Inflating without a parent means the root view's layout_ attributes are ignored.
        View view = 0 == n ? LayoutInflater.from(viewGroup.getContext()).inflate(2130903150, null) : LayoutInflater.from(viewGroup.getContext()).inflate(2130903146, null);
        return new ArtistTracksViewHolder(view);
    }
}
