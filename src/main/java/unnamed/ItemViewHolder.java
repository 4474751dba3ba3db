/*
 * Row holder that TrackListAdapter2 uses for every view type: the constructor looks up views by
 * id, the adapter's onBindViewHolder writes into them, and onClick switches on the row's view
 * type. A track click plays that one track, then posts PlayTrackRunnable 200 ms later to call
 * PlaybackService.playTrack and open the now-playing screen. Album, artist, playlist and genre
 * clicks open the matching detail screen with a shared-element transition on the layout_info view;
 * header and other rows do nothing on click.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.media.R;
import com.lanletor.media.album.Album;
import com.lanletor.media.artist.Artist;
import com.lanletor.media.genre.ComplexGenreItem;
import com.lanletor.media.playlist.PlaylistListItem;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

final class ItemViewHolder extends
        RecyclerView.ViewHolder
        implements View.OnClickListener {

    final TrackListAdapter2 adapter;

    private View itemView;

    /**
     * Bound to the Looper of the thread that builds the holder; used only to delay
     * PlayTrackRunnable.
     */
    private Handler handler = new Handler();

    // Track
    TextView trackTitle;
    TextView trackArtist;

    // Album
    TextView albumTitle;
    TextView albumSongCount;
    ImageView albumCover;

    // Artist
    TextView artistName;
    TextView artistSongCount;
    ImageView artistImage;

    // Playlist
    TextView playlistName;
    TextView playlistSongCount;
    ImageView playlistCover;

    // Genre
    TextView genreName;
    TextView genreSongCount;
    ImageView genreImage;

    // Section Title
    TextView sectionTitle;

    View divider;

    View playingIcon;
    ImageButton actionButton;
    private View transitionView;

    /**
     * Each per-type group is looked up with the same ids, track_title, track_artist and
     * iv_albumart, so albumTitle, artistName and genreName are the same TextView as trackTitle;
     * every layout inflated for this holder needs track_title, as setSelected is called on it
     * unchecked.
     */
    public ItemViewHolder(TrackListAdapter2 adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        this.itemView = itemView;

        // Track
        this.trackTitle = (TextView) this.itemView.findViewById(R.id.track_title);
        // The selected state is what lets a TextView with marquee ellipsizing scroll its text.
        this.trackTitle.setSelected(true);
        this.trackArtist = (TextView) this.itemView.findViewById(R.id.track_artist);

        // Album
        this.albumTitle = (TextView) this.itemView.findViewById(R.id.track_title);
        this.albumTitle.setSelected(true);
        this.albumSongCount = (TextView) this.itemView.findViewById(R.id.track_artist);
        this.albumCover = (ImageView) this.itemView.findViewById(R.id.iv_albumart);

        // Artist
        this.artistName = (TextView) this.itemView.findViewById(R.id.track_title);
        this.artistName.setSelected(true);
        this.artistSongCount = (TextView) this.itemView.findViewById(R.id.track_artist);
        this.artistImage = (ImageView) this.itemView.findViewById(R.id.iv_albumart);

        // Playlist
        this.playlistName = (TextView) this.itemView.findViewById(R.id.track_title);
        this.playlistName.setSelected(true);
        this.playlistSongCount = (TextView) this.itemView.findViewById(R.id.track_artist);
        this.playlistCover = (ImageView) this.itemView.findViewById(R.id.iv_albumart);

        // Genre
        this.genreName = (TextView) this.itemView.findViewById(R.id.track_title);
        this.genreName.setSelected(true);
        this.genreSongCount = (TextView) this.itemView.findViewById(R.id.track_artist);
        this.genreImage = (ImageView) this.itemView.findViewById(R.id.iv_albumart);

        // Section
        this.sectionTitle = (TextView) itemView.findViewById(R.id.header_text);

        // overflow, divider and play_icon may be absent; TrackListAdapter2 null-checks
        // actionButton and divider before using them.
        this.actionButton = (ImageButton) itemView.findViewById(R.id.overflow);
        this.divider = itemView.findViewById(R.id.divider);

        this.playingIcon = itemView.findViewById(R.id.play_icon);

        // layout_info is the shared element handed to each detail-screen transition in onClick.
        this.transitionView = itemView.findViewById(R.id.layout_info);

        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        try {
            // getItemViewType gives the type this holder was bound with: 0 track, 1 album, 2
            // artist, 3 playlist, 4 genre; types 5 and 10 have no case, so their clicks do
            // nothing.
            switch (this.getItemViewType()) {
                case 0: {
                    // When WindowUtils.isDoubleClick returns true the click is dropped; every case
                    // below uses the same check.
                    if (!WindowUtils.isDoubleClick()) {
                        // getAdapterPosition is -1 (RecyclerView.NO_POSITION) when the row has no
                        // current position; items.get then throws and the outer catch prints it.
                        TrackInfo track = (TrackInfo) this.adapter.items.get(this.getAdapterPosition());
                        ArrayList<TrackInfo> tracks = new ArrayList<>(1);
                        tracks.add(track);
                        PlaybackService.playTracks(this.adapter.activity, tracks);

                        // The delayed step is posted on handler and nothing in this class removes
                        // it once posted, so it runs even if the row is rebound meanwhile.
                        handler.postDelayed(new PlayTrackRunnable(ItemViewHolder.this, track), 200L);
                    }
                }
                return;

                case 1: {
                    if (!WindowUtils.isDoubleClick()) {
                        try {
                            Album album = (Album) this.adapter.items.get(this.getAdapterPosition());
                            // Starts AppUtils.albumIntent with options from
                            // AppUtils.transitionOptions, pairing transitionView with
                            // transition_album_layout; the other detail cases follow this pattern
                            // with their own names.
                            AppUtils.startActivityWithOptions(this.adapter.activity, AppUtils.albumIntent(this.adapter.activity, album), AppUtils.transitionOptions(this.adapter.activity, true, new Pair[]{new Pair<View, String>(this.transitionView, "transition_album_layout")}));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;

                case 2: {
                    if (!WindowUtils.isDoubleClick()) {
                        Artist artist = (Artist) this.adapter.items.get(this.getAdapterPosition());
                        // This case has no inner try, so a failure here reaches the outer catch,
                        // which prints it the same way.
                        AppUtils.startActivityWithOptions(this.adapter.activity, AppUtils.artistIntent(this.adapter.activity, artist), AppUtils.transitionOptions(this.adapter.activity, true, new Pair[]{new Pair<View, String>(this.transitionView, "transition_artist_layout")}));
                    }
                }
                return;

                case 3: {
                    if (!WindowUtils.isDoubleClick()) {
                        try {
                            PlaylistListItem playlist = (PlaylistListItem) this.adapter.items.get(this.getAdapterPosition());
                            AppUtils.startActivityWithOptions(this.adapter.activity, AppUtils.playlistIntent(this.adapter.activity, playlist.playlist, playlist.details.id), AppUtils.transitionOptions(this.adapter.activity, true, new Pair[]{new Pair<View, String>(this.transitionView, "transition_playlist_layout")}));
                        } catch (Exception e) {
                            // Playlist failures are printed, as are album and genre failures.
                            e.printStackTrace();
                        }
                    }
                }
                return;

                case 4: {
                    if(!WindowUtils.isDoubleClick()) {
                        try {
                            ComplexGenreItem genre = (ComplexGenreItem) this.adapter.items.get(this.getAdapterPosition());
                            AppUtils.startActivityWithOptions(this.adapter.activity, AppUtils.genreIntent(this.adapter.activity, genre.genre), AppUtils.transitionOptions(this.adapter.activity, true, new Pair[]{new Pair<View, String>(this.transitionView, "transition_genre_layout")}));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
