/*
 * Builds the per-track action menu that BaseDialog shows: createView inflates the layout, fills in
 * the title and artist, and attaches one listener per action, each constructed with this dialog.
 * The favorites label follows isFavorite, and the playlist button follows alternateMode, which
 * picks between a delete listener and an add listener. The search labels are formatted with the
 * artist and album names.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanletor.media.song.TrackInfo;

public final class TrackActionDialog extends BaseDialog {

	/**
	 * Package-private so the listeners in this package can read it; for example, the queue
	 * listener adds it and the search listeners read its artist and album.
	 */
	TrackInfo track;
	boolean isFavorite = false;
	private boolean alternateMode = false;

	public TrackActionDialog(Context c, TrackInfo t, boolean fav) {
		super(c);
		track = t;
		isFavorite = fav;
	}

	/**
	 * Callers use this form to put the playlist button in delete mode: alternateMode is set to
	 * true here.
	 */
	public TrackActionDialog(Context c, TrackInfo t, boolean fav, boolean authCompat) {
		super(c);
		track = t;
		isFavorite = fav;
		this.alternateMode = true;
	}

	/**
	 * Reads favorite_id from the default shared preferences, with -1 when absent, and hands it to
	 * the chosen playlist listener; any exception, such as a missing button, leaves the button
	 * unwired.
	 */
	private void setupFavoriteButton(View v) {
		try {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			long favoriteId = prefs.getLong("favorite_id", -1);
			TextView button = (TextView) v.findViewById(R.id.manage_playlist_menubutton);

			if (alternateMode) {
				button.setText(context.getString(2131165554));
				button.setOnClickListener(new DeleteFromPlaylistListener(this, favoriteId));
			} else {
				button.setText(context.getString(2131165241));
				button.setOnClickListener(new AddToPlaylistListener(this, favoriteId));
			}
		} catch (Exception ex) {
			return;
		}
	}

	/**
	 * Wires the more-options control to SearchLyricsListener; a failure is printed and createView
	 * carries on with the remaining buttons.
	 */
	private void setupOptionsButton(View view) {
		try {
			View menuItemsView = view.findViewById(R.id.more_options_menu);

			menuItemsView.setOnClickListener(new SearchLyricsListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	@Override
	public final View createView() {
		View view = LayoutInflater.from(context).inflate(2130903175, null);
		TextView textview = (TextView) view.findViewById(R.id.manage_track_title);
		TextView textview2 = (TextView) view.findViewById(R.id.manage_track_artist);

		textview.setText(track.title);
		// Selecting the text views lets long titles and artists scroll when the layout uses
		// marquee ellipsizing.
		textview.setSelected(true);
		textview2.setText(track.artist);
		textview2.setSelected(true);

		// The ringtone entry is shown only on Jelly Bean or later and is GONE otherwise; its
		// listener is still attached below.
		AppUtils.findViewById(view, R.id.manage_edit_tag_menubutton_r).setVisibility(
				(AppUtils.isJellyBeanOrLater()) ? View.VISIBLE : View.GONE
		);

		// "Favorites" status
		textview = (TextView) view.findViewById(R.id.manage_add_to_favorites_menubutton);
		// One of two strings is chosen by isFavorite, the flag passed in at construction.
		textview.setText((isFavorite) ? context.getString(2131165555) : context.getString(2131165242));
		textview.setOnClickListener(new ManagePlaylistListener(this));

		// "Edit Tag"
		view.findViewById(R.id.manage_edit_tag_menubutton).setOnClickListener(new EditTagListener(this));

		// "Use as ringtone"
		view.findViewById(R.id.manage_edit_tag_menubutton_r).setOnClickListener(new RingdroidEditListener(this));

		// "Delete Track"
		view.findViewById(R.id.manage_delete_menubutton).setOnClickListener(new DeleteTrackListener(this));

		// Options menu
		setupOptionsButton(view);

		// Search artist (Youtube)
		textview = (TextView) view.findViewById(R.id.manage_search_artist_menubutton);
		// The artist name fills the format argument of the label string; the album label below is
		// built the same way.
		textview.setText(context.getString(2131165244, track.artist));
		textview.setOnClickListener(new SearchArtistClickListener(this));

		// Search album (Youtube)
		textview = (TextView) view.findViewById(R.id.manage_search_album_menubutton);
		textview.setText(context.getString(2131165243, track.album));
		textview.setOnClickListener(new SearchAlbumClickListener(this));

		// Add to or remove from playlist
		setupFavoriteButton(view);

		// add to queue
		AppUtils.findViewById(view, R.id.manage_add_to_queue_menubutton).setOnClickListener(new AddToFavoritesClickListener(this));

		// share
		AppUtils.findViewById(view, R.id.share_track_menubutton).setOnClickListener(new ShareTrackListener(this));

		// ShowDialogTask sets this view on the builder at each show, so the whole view is rebuilt
		// every time.
		return view;
	}

}
