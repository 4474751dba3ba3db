/*
 * Gson wrapper that unwraps the response's top-level "artist" object.
 */
package com.lanletor.media.fm;

import com.google.gson.annotations.SerializedName;

public class FMArtistInfo {

    @SerializedName(value = "artist")
    public FMArtist mArtist;
}
