/*
 * Stand-in for org.cmc.music.metadata.IMusicMetadata (MyID3 library, not on Maven Central): the
 * simplified view of a file's tags, implemented by MusicMetadata.
 */
package org.cmc.music.metadata;

public interface IMusicMetadata {
    String getGenre();
}
