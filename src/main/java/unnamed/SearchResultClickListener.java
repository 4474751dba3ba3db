/*
 * Handles taps on online search results. Tapping a row hands the fragment's whole result list to
 * playback and then starts the tapped song. Tapping the action button opens the song action dialog
 * for that track with the favorite flag off. A long press does nothing.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.online.SearchOnlineFragment;
import com.lanletor.media.song.TrackInfo;

public final class SearchResultClickListener implements OnItemClickListener {
  /** The online search fragment. */
  private SearchOnlineFragment fragment;

  public SearchResultClickListener(SearchOnlineFragment fragment) {
    super();

    this.fragment = fragment;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onItemClick(View viewClicked, TrackInfo song, int position) {
    // An empty list is only logged, and playback is still called with it.
    if (SearchOnlineFragment.getTracks(this.fragment).isEmpty()) {
      Logger2.logInfo("DATA IS EMPTY");
    }

    // The whole list is handed to playback before the single tapped song.
    PlaybackService.playList(this.fragment.getActivity(), SearchOnlineFragment.getTracks(this.fragment));
    PlaybackService.playTrack(this.fragment.getActivity(), song);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onItemLongClick(TrackInfo track, int position) {}

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onActionClick(View actionView, TrackInfo currentTrack, int position) {
    new SongActionView(this.fragment.getActivity(), currentTrack, false).show();
  }
}
