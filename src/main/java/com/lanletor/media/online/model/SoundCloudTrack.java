/*
 * Holds one track's fields as read from JSON, with a getter and setter for each.
 */
package com.lanletor.media.online.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain model filled from JSON. Each field takes the key named in the SerializedName above it, so
 * renaming a field does not change the key it reads.
 */
public class SoundCloudTrack {
    /**
     * When a key is missing, Gson leaves the field at its default: null for the strings, 0 for the
     * longs.
     */
    @SerializedName(value = "artwork_url")
    private String artworkUrl;
    /**
     * Stored as received; nothing here converts its unit.
     */
    @SerializedName(value = "duration")
    private long duration;
    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "likes_count")
    private long likesCount;
    @SerializedName(value = "playback_count")
    private long playbackCount;
    /**
     * Both URLs are kept as plain strings; nothing in this class checks or builds them.
     */
    @SerializedName(value = "stream_url")
    private String streamUrl;
    @SerializedName(value = "title")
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
