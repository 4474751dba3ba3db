/*
 * Gson model holding only a tag's "name" value.
 */
package com.lanletor.media.fm;

import com.google.gson.annotations.SerializedName;

public class FMArtistTag {

    @SerializedName(value = "name")
    public String mName;
}
