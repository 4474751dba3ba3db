package com.lanletor.media.widgets.update;

import com.google.gson.annotations.SerializedName;

/**
 * Filled from the "mm" object. AppUpdate stores both values as the "mm_app_id" and "mm_api_key" settings.
 */
public class MusixMatch {
    @SerializedName(value = "appId")
    private String appId;
    @SerializedName(value = "apiKey")
    private String apiKey;

    public String getAppId() {
        return appId;
    }

    public String getApiKey() {
        return apiKey;
    }
}
