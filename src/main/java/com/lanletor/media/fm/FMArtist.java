/*
 * Gson model for one artist: name, image list, tags, bio and a list of similar artists, each
 * reusing FMArtist. Fields stay null when their key is absent from the response.
 */
package com.lanletor.media.fm;

import java.util.List;

import unnamed.AppUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Artist data filled by matching SerializedName names against response keys.
 */
public class FMArtist {

    @SerializedName(value = "name")
    public String mName;

    @SerializedName(value = "image")
    public List<FMArtwork> mArtwork;

    @SerializedName(value = "tags")
    public ArtistTag mArtistTags;

    @SerializedName(value = "bio")
    public FMArtistBio mArtistBio;

    @SerializedName(value = "similar")
    public SimilarArtist mSimilarArtist;

    /**
     * Inner, non-static holder for the "tag" array.
     */
    public class ArtistTag {
        @SerializedName(value = "tag")
        public List<ArtistTag> mTags;
    }

    public class SimilarArtist {
        @SerializedName(value = "artist")
        public List<FMArtist> mSimilarArtist;
    }

    /**
     * Prints the artist as JSON through AppUtils, which helps with logging or debugging.
     */
    @Override
    public String toString() {
        return AppUtils.toJson(this);
    }
}
