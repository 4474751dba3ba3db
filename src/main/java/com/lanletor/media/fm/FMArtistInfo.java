package com.lanletor.media.fm;

import unnamed.JsonKey;

/**
 * Wrapper for a response whose top-level "artist" object holds the artist.
 */
public class FMArtistInfo {

    @JsonKey(value = "artist")
    public FMArtist mArtist;
}
