package unnamed;

/**
 * Listener of the like button (com.like.LikeButton.setOnLikeListener): told when the user likes or
 * unlikes the current track.
 */
public interface PlaylistCallback {
    void addToPlaylist();

    void removeFromPlaylist();
}
