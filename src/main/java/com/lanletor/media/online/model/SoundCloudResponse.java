package com.lanletor.media.online.model;

import java.util.List;

import unnamed.JsonKey;

/**
 * One page of tracks from "collection"; next_href gives the following page's address.
 */
public class SoundCloudResponse {
    @JsonKey(value = "collection")
    List<SoundCloudTrack> data;
    @JsonKey(value = "next_href")
    private String nextUrl;

    public List<SoundCloudTrack> getData() {
        return this.data;
    }

    public String getNextUrl() {
        return this.nextUrl;
    }
}
