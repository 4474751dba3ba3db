package unnamed;

/**
 * Common base of the library items the list adapters bind (tracks, playlists, artists ...).
 */
public abstract class MediaItem {
}
