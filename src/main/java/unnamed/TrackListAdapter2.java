/*
 * RecyclerView adapter over a mixed list of tracks, albums, artists, playlists, genres and string
 * headers. getItemViewType maps each item's class to a view type, onCreateViewHolder inflates that
 * type's layout into an ItemViewHolder, and onBindViewHolder fills the holder for the same type;
 * ItemViewHolder.onClick switches on that type again to pick the click action. Callers assign the
 * public items field directly, and the activity supplies strings, colors and images and starts the
 * screens opened from rows.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.R;
import com.lanletor.media.album.Album;
import com.lanletor.media.artist.Artist;
import com.lanletor.media.genre.ComplexGenreItem;
import com.lanletor.media.playlist.PlaylistListItem;
import com.lanletor.media.song.TrackInfo;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class TrackListAdapter2 extends RecyclerView.Adapter {

    /**
     * Starts as the immutable empty list, so nothing shows until a caller assigns a list; items
     * are read by position, so the list should not change without a matching notify call.
     */
    public List items = Collections.emptyList();

    /**
     * Package-private so ItemViewHolder, PlayTrackRunnable and TrackMenuClickListener reach it
     * through holder.adapter.
     */
    Activity activity;

    public TrackListAdapter2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Checks run in this order and the first match wins; a String becomes 10, and an item of
        // any other class becomes 5, which onCreateViewHolder's default branch inflates with the
        // track layout.
        return this.items.get(position) instanceof TrackInfo
                ? 0 : this.items.get(position) instanceof Album
                ? 1 : this.items.get(position) instanceof Artist
                ? 2 : this.items.get(position) instanceof PlaylistListItem
                ? 3 : this.items.get(position) instanceof ComplexGenreItem
                ? 4 : this.items.get(position) instanceof String
                ? 10 : 5;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        // Every branch of onCreateViewHolder returns an ItemViewHolder, so this cast holds.
        ItemViewHolder holder = (ItemViewHolder) itemViewHolder;
        // Any exception while binding is swallowed, leaving the row with whatever the earlier
        // lines already set.
        try {
            switch (getItemViewType(position)) {
                case 0: {
                    TrackInfo trackInfo = (TrackInfo) this.items.get(position);
                    holder.trackTitle.setText(trackInfo.title);
                    holder.trackArtist.setText(trackInfo.artist);
                    // The indicator reflects PlaybackService.isCurrentlyPlaying at bind time and
                    // changes only when the row is bound again.
                    holder.playingIcon.setVisibility(PlaybackService.isCurrentlyPlaying(trackInfo)
                            ? View.VISIBLE : View.GONE);
                    if(holder.actionButton != null) {
                        holder.actionButton.setImageDrawable(
                                AppUtils.getDrawable(holder.adapter.activity, "momo_btn_action_selector", R.drawable.momo_btn_action_selector));
                        // A new listener per bind carries this row's track to the action dialog.
                        holder.actionButton.setOnClickListener(new TrackMenuClickListener(holder, trackInfo));
                    }
                    if(holder.divider != null) {
                        holder.divider.setBackgroundColor(
                                AppUtils.getColor(holder.adapter.activity, "momo_item_divider", R.color.item_divider));
                    }
                }
                break;

                case 1: {
                    Album album = (Album) this.items.get(position);
                    holder.albumTitle.setText(album.title);
                    // The song count is passed as a string argument to the album_tracks resource.
                    holder.albumSongCount.setText(holder.adapter.activity.getString(R.string.album_tracks, "" + album.numSongs));
                    // A cached artwork file named after the album id is preferred over the album's
                    // art path; for album id 42 the check is artworkDir/42.zzzzzz.
                    File encFile = new File(StorageConfig.instance.artworkDir + File.separator + album.albumId + ".zzzzzz");
                    if (encFile.exists()) {
                        Uri uri = Uri.fromFile(encFile);
                        AppUtils.loadImage(holder.albumCover, uri.toString(), AppUtils.getDrawable(holder.albumCover.getContext(), "ph_album", R.drawable.ph_album));
                    } else {
                        AppUtils.loadImage(holder.albumCover, "file://" + album.artPath, AppUtils.getDrawable(holder.albumCover.getContext(), "ph_album", R.drawable.ph_album));
                    }
                }
                break;

                case 2: {
                    Artist artist = (Artist) this.items.get(position);
                    holder.artistName.setText(artist.name);
                    // The artist line reuses album_tracks, filled with the artist's albumCount.
                    holder.artistSongCount.setText(holder.adapter.activity.getString(R.string.album_tracks, "" + artist.albumCount));
                    // The image arrives later through ArtistImageLoadCallback, which writes into
                    // this holder's artistImage.
                    AppUtils.loadArtistImage(artist, new ArtistImageLoadCallback(holder));
                }
                break;

                case 3: {
                    PlaylistListItem playlist = (PlaylistListItem) this.items.get(position);
                    holder.playlistName.setText(playlist.playlist.name);
                    // The info string is filled from details.index and AppUtils.formatDuration
                    // applied to details.id.
                    holder.playlistSongCount.setText(holder.adapter.activity
                            .getString(R.string.card_playlist_info, playlist.details.index,
                                    AppUtils.formatDuration(playlist.details.id)));
                    AppUtils.loadImage(holder.playlistCover, playlist.details.uri.toString(), AppUtils.getDrawable(holder.playlistCover.getContext(), "momo_ph_playlist", R.drawable.momo_ph_playlist));
                }
                break;

                case 4: {
                    ComplexGenreItem genre = (ComplexGenreItem) this.items.get(position);
                    holder.genreName.setText(genre.genre.genreName);
                    holder.genreSongCount.setText(holder.adapter.activity
                            .getString(R.string.card_playlist_info, genre.stats.retryCount,
                                    AppUtils.formatDuration(genre.stats.timestamp)));
                    // The placeholder's context comes from playlistCover, which is the same
                    // iv_albumart view as genreImage.
                    AppUtils.loadImage(holder.genreImage, genre.stats.imageUri.toString(), AppUtils.getDrawable(holder.playlistCover.getContext(), "ph_genres", R.drawable.ph_genres));
                }
                break;

                case 5:{
                    holder.sectionTitle.setText((String) this.items.get(position));
                    if(holder.divider != null) {
                        holder.divider.setBackgroundColor(
                                AppUtils.getColor(holder.adapter.activity, "momo_item_divider", R.color.item_divider));
                    }
                }
                break;

                case 10: {
                    // A header row shows the string item itself as the sectionTitle text.
                    holder.sectionTitle.setText((String) this.items.get(position));
                    if(holder.divider != null) {
                        holder.divider.setBackgroundColor(
                                AppUtils.getColor(holder.adapter.activity, "momo_item_divider", R.color.item_divider));
                    }
                }
                break;
            }
        } catch (Exception ignore) {
            // Ignore
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each listed type has its own layout; type 5 and any unlisted type share the track layout
        // through default.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_track, null);
                return new ItemViewHolder(this, view);
            }

            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_card_album, null);
                return new ItemViewHolder(this, view);
            }

            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_card_artist, null);
                return new ItemViewHolder(this, view);
            }

            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_card_playlist, null);
                return new ItemViewHolder(this, view);
            }

            case 4: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_card_genre, null);
                return new ItemViewHolder(this, view);
            }

            case 10: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_track_drop_header, null);
                return new ItemViewHolder(this, view);
            }

            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_track, null);
                return new ItemViewHolder(this, view);
            }
        }
    }

    /**
     * Does nothing, so a recycled row keeps its listeners and content until it is bound again.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
    }
}
