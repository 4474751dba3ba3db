/*
 * Stand-in for org.cmc.music.metadata.MusicMetadataSet (MyID3 library): what MyID3.read found in a
 * file, with the ID3v2 and ID3v1 values merged (ID3v2 first).
 */
package org.cmc.music.metadata;

public class MusicMetadataSet {
    public final MusicMetadata merged;

    public MusicMetadataSet(MusicMetadata merged) {
        this.merged = merged;
    }

    public IMusicMetadata getSimplified() {
        return merged;
    }
}
