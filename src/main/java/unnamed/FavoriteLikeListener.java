/*
 * Carries out PlaylistCallback for the track PlaybackActivity is playing: addToPlaylist and
 * removeFromPlaylist each branch on whether the track is online or local.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.lanletor.media.playback.PlaybackActivity;
import com.lanletor.media.song.TrackInfo;

/**
 * The player's heart: adds or removes the current track in the favorite playlist (pref
 * favorite_id), or in the online favorites for online tracks.
 */
public final class FavoriteLikeListener implements PlaylistCallback {
    private PlaybackActivity activity;

    public FavoriteLikeListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void addToPlaylist() {
        // A null current track makes isOnline throw inside the try, so nothing is added and only a
        // stack trace is printed.
        TrackInfo track = PlaybackActivity.getTrack(activity);
        try {
            if (track.isOnline()) {
                FavoriteDatabase.getInstance().insertOnline(track, null);
            } else {
                // Local tracks go into the playlist whose id favoriteId reads, so the add depends
                // on that preference being set.
                PlaylistRepository.addTrack(activity, favoriteId(), Long.valueOf(track.id));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void removeFromPlaylist() {
        // Same null handling as addToPlaylist: any failure, including a missing track, is caught
        // and printed.
        TrackInfo track = PlaybackActivity.getTrack(activity);
        try {
            if (track.isOnline()) {
                FavoriteDatabase.getInstance().removeOnline(track.id);
            } else {
                PlaylistRepository.removeTracks(activity.getContentResolver(), favoriteId(), new long[]{Long.valueOf(track.id)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read on every call, so a favorite playlist created later is picked up; -1 is returned when
     * the preference was never set, and that value is still passed on.
     */
    private long favoriteId() {
        return PreferenceManager.getDefaultSharedPreferences(activity).getLong("favorite_id", -1);
    }
}
