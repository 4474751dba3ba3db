package com.lanletor.media.fm;

import java.util.List;

import unnamed.AppUtils;
import unnamed.JsonKey;

/**
 * Artist data filled by matching JsonKey names against response keys.
 */
public class FMArtist {

    @JsonKey(value = "name")
    public String mName;

    @JsonKey(value = "image")
    public List<FMArtwork> mArtwork;

    @JsonKey(value = "tags")
    public ArtistTag mArtistTags;

    @JsonKey(value = "bio")
    public FMArtistBio mArtistBio;

    @JsonKey(value = "similar")
    public SimilarArtist mSimilarArtist;

    public class ArtistTag {
        @JsonKey(value = "tag")
        public List<ArtistTag> mTags;
    }

    public class SimilarArtist {
        @JsonKey(value = "artist")
        public List<FMArtist> mSimilarArtist;
    }

    /**
     * Returns the JSON form of this object, not a short label.
     */
    @Override
    public String toString() {
        return AppUtils.toJson(this);
    }
}
