/*
 * Converts a page of SoundCloud search results into the app's track objects off the main thread,
 * then adds them to the search fragment on the main thread. doInBackground converts only the first
 * list passed to execute. onPostExecute hides the loading view and appends the result to the
 * fragment's track list. It also adds the result to the adapter's items and redraws, unless the
 * adapter already holds every new track.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lanletor.media.R;
import com.lanletor.media.online.SearchOnlineFragment;
import com.lanletor.media.online.model.SoundCloudTrack;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;
import java.util.List;

public final class SoundCloudSearchTask extends AsyncTask<List<SoundCloudTrack>, Void, List<TrackInfo>> {
    /** The search online fragment. */
    private SearchOnlineFragment fragment;

    public SoundCloudSearchTask(SearchOnlineFragment fragment) {
        super();

        this.fragment = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final List<TrackInfo> doInBackground(List<SoundCloudTrack>... params) {
        return convertTracks(params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onPostExecute(List<TrackInfo> tracks) {
        try {
            SearchOnlineFragment.hideLoading(this.fragment);
            // The fragment's list always receives the tracks, even when the adapter step below is
            // skipped.
            SearchOnlineFragment.getTracks(this.fragment).addAll(tracks);
            BaseRecyclerAdapter adapter = SearchOnlineFragment.getAdapter(this.fragment);

            // containsAll relies on TrackInfo equality. An empty result is contained in any list,
            // so it adds nothing and causes no redraw. If the same tracks are delivered twice, the
            // adapter keeps one copy while the fragment list above grows.
            if ((tracks != null) && !adapter.items.containsAll(tracks)) {
                adapter.items.addAll(tracks);
                adapter.notifyDataSetChanged();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Gets the song list of the track list.
     *
     * @param tracks The track list.
     * @return The song list.
     */
    private static List<TrackInfo> convertTracks(List<SoundCloudTrack>... tracks) {
        List<TrackInfo> songList = new ArrayList<TrackInfo>(0);

        try {
            // Only the first argument is read. Calling with no arguments throws
            // ArrayIndexOutOfBoundsException, which the catch absorbs, and an empty list is
            // returned.
            List<SoundCloudTrack> trackList = tracks[0];

            if (trackList.isEmpty()) {
                songList = new ArrayList<TrackInfo>(0);

            } else {
                // The catch sits outside the loop, so if one track throws, the tracks converted
                // before it are still returned.
                for (SoundCloudTrack track : trackList) {
                    // A track without a stream URL cannot be played and is left out.
                    if (track.getStreamUrl() == null) {
                        continue;
                    }
                    TrackInfo song = new TrackInfo();

                    song.id = String.valueOf(track.getId());
                    // String.valueOf turns a null title into the text "null".
                    song.title = String.valueOf(track.getTitle());
                    // When artwork is missing, the track gets a drawable URI built from the frame
                    // resource id. Otherwise "large.jpg" is replaced, so ".../abc-large.jpg"
                    // becomes ".../abc-t500x500.jpg".
                    song.artworkUrl = TextUtils.isEmpty(track.getArtworkUrl())
                            ? "drawable://" + R.drawable.frame
                            : track.getArtworkUrl().replace("large.jpg", "t500x500.jpg");
                    // Surrounding whitespace is trimmed from the stream URL, which the null check
                    // above guarantees exists.
                    song.path = (track.getStreamUrl().trim() + "");
                    song.playCount = track.getPlaybackCount();
                    song.likeCount = track.getLikesCount();
                    song.duration = String.valueOf(track.getDuration());

                    songList.add(song);
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return songList;
    }
}
