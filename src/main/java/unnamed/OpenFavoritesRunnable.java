package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;

public final class OpenFavoritesRunnable implements Runnable {
    private MainActivity activity;

    public OpenFavoritesRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        // Wraps the favorite id in a PlaylistListItem$Playlist titled "FAVORITE" so the playlist intent can carry
        // it.
        PlaylistListItem$Playlist playlist = new PlaylistListItem$Playlist(MainActivity.getFavoriteId(activity), "FAVORITE");
        activity.startActivity(AppUtils.createPlaylistIntent(activity, playlist, -1L));
    }
}
