package unnamed;

/**
 * Base of the app's item and summary models (tracks, artists, playlists, genres and their stats);
 * the parcelable ones implement Parcelable themselves.
 */
public abstract class BaseState extends MediaItem {
}
