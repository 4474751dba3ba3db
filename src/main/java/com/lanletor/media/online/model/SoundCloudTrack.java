package com.lanletor.media.online.model;

import unnamed.JsonKey;

/**
 * Plain model filled from JSON. Each field takes the key named in the JsonKey above it, so
 * renaming a field does not change the key it reads.
 */
public class SoundCloudTrack {
    @JsonKey(value = "artwork_url")
    private String artworkUrl;
    /**
     * Duration is kept as the raw number received; nothing here converts its unit.
     */
    @JsonKey(value = "duration")
    private long duration;
    @JsonKey(value = "id")
    private long id;
    /**
     * Like and play counts are long, so totals beyond the int range still fit.
     */
    @JsonKey(value = "likes_count")
    private long likesCount;
    @JsonKey(value = "playback_count")
    private long playbackCount;
    @JsonKey(value = "stream_url")
    private String streamUrl;
    @JsonKey(value = "title")
    private String title;

    public String getArtworkUrl() {
        return this.artworkUrl;
    }

    public long getDuration() {
        return this.duration;
    }

    public long getId() {
        return this.id;
    }

    public long getLikesCount() {
        return this.likesCount;
    }

    public long getPlaybackCount() {
        return this.playbackCount;
    }

    public String getStreamUrl() {
        return this.streamUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setArtworkUrl(String artworkUrl) {
        this.artworkUrl = artworkUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLikesCount(long likesCount) {
        this.likesCount = likesCount;
    }

    public void setPlaybackCount(long playbackCount) {
        this.playbackCount = playbackCount;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
