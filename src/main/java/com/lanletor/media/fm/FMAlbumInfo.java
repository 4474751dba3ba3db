/*
 * Gson wrapper that unwraps the response's top-level "album" object.
 */
package com.lanletor.media.fm;

import com.google.gson.annotations.SerializedName;

public class FMAlbumInfo {

    @SerializedName(value = "album")
    public FMAlbum mAlbum;
}
