package com.lanletor.media.fm;

import unnamed.JsonKey;

/**
 * Wrapper for a response whose top-level "album" object holds the album.
 */
public class FMAlbumInfo {

    @JsonKey(value = "album")
    public FMAlbum mAlbum;
}
