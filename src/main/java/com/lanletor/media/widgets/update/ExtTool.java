/*
 * Gson target for the reply's extTool object, mapping the JSON keys name, packageName and link
 * onto title, package and link fields. AppUpdate joins the three getters into one bar-separated
 * setting.
 */
package com.lanletor.media.widgets.update;

import com.google.gson.annotations.SerializedName;

public class ExtTool {
    /**
     * The JSON key "name" fills appTitle.
     */
    @SerializedName(value = "name")
    private String appTitle;
    @SerializedName(value = "packageName")
    private String packageName;
    @SerializedName(value = "link")
    private String appLink;

    public String getAppLink() {
        return appLink;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getPackageName() {
        return packageName;
    }


    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
