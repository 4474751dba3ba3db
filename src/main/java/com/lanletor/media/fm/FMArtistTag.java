package com.lanletor.media.fm;

import unnamed.JsonKey;

/**
 * A single tag that keeps only the "name" key from the response.
 */
public class FMArtistTag {

    @JsonKey(value = "name")
    public String mName;
}
