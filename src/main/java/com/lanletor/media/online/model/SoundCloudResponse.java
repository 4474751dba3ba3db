/*
 * Gson model of one page of tracks: collection holds the tracks and next_href the URL of the next
 * page, which stays null when the key is absent.
 */
package com.lanletor.media.online.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SoundCloudResponse {
    @SerializedName(value = "collection")
    List<SoundCloudTrack> data;
    @SerializedName(value = "next_href")
    private String nextUrl;

    public List<SoundCloudTrack> getData() {
        return this.data;
    }

    public String getNextUrl() {
        return this.nextUrl;
    }
}
