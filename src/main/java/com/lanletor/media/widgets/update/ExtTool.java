package com.lanletor.media.widgets.update;

import unnamed.JsonKey;

/**
 * Filled from the "extTool" object. AppUpdate joins these three fields with '|' into the
 * "ext_tool" setting.
 */
public class ExtTool {
    @JsonKey(value = "name")
    private String appTitle;
    @JsonKey(value = "packageName")
    private String packageName;
    @JsonKey(value = "link")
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
