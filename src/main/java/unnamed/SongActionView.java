/*
 * Dialog of actions for one track. createView inflates the layout, fills in the title and artist,
 * wires the add option to FavoriteAddListener and the favorite option to FavoriteToggleListener.
 * The constructor's favorite flag sets the favorite option's label and, through
 * FavoriteToggleListener, whether a click removes the track or adds it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;

public final class SongActionView extends BaseDialog {
  /**
   * Package-private together with track, because FavoriteToggleListener and FavoriteAddListener
   * read them directly.
   */
  boolean favorite = false;
  TrackInfo track;

  public SongActionView(Context context, TrackInfo track, boolean favorite) {
    super(context);
    this.track = track;
    this.favorite = favorite;
  }

  @Override protected final View createView() {
    View root = LayoutInflater.from(this.context).inflate(R.layout.song_action_view, null);
    TextView songTitle = (TextView) root.findViewById(R.id.tvSongName);
    TextView artist = (TextView) root.findViewById(R.id.tvArtistName);
    songTitle.setText(this.track.title);
    // Selecting the text views lets a long title or artist scroll as a marquee, if the layout
    // enables marquee.
    songTitle.setSelected(true);
    artist.setText(this.track.artist);
    artist.setSelected(true);

    View tvAddToPlaylist = AppUtils.findView(root, R.id.dialog_song_playlist_addTo);
    tvAddToPlaylist.setOnClickListener(new FavoriteAddListener(this));

    TextView tvRemoveFavorites = (TextView) AppUtils.findView(root, R.id.dialog_song_playlist_removeFromFavorite);
    // If this is liked song then show delete menu.
    if (this.favorite) {
      tvRemoveFavorites.setText(this.context.getString(R.string.delete));
    } else {
      tvRemoveFavorites.setText(this.context.getString(R.string.add_to_favorite));
    }

    // The same listener covers both labels and chooses removal or insertion from the favorite flag
    // at click time.
    tvRemoveFavorites.setOnClickListener(new FavoriteToggleListener(this));

    return root;
  }
}
