/*
 * Gson target for the update server's JSON reply, with every field bound to a JSON key through
 * @SerializedName and exposed by getters and setters. Because the class has a no-argument
 * constructor, the field initializers survive parsing, so a key missing from the reply leaves its
 * default. AppUpdate reads the flags to decide whether to show a dialog and whether the later
 * button appears. It reads the nested mm and extTool objects and the version to fill the settings
 * stores.
 */
package com.lanletor.media.widgets.update;

import unnamed.AppUtils;
import com.google.gson.annotations.SerializedName;

public class UpdateInfo {

    /**
     * False when absent, so no update dialog appears.
     */
    @SerializedName(value = "needUpdate")
    private boolean needUpdate = false;

    @SerializedName(value = "link")
    private String link;

    @SerializedName(value = "header")
    private String header;

    @SerializedName(value = "headLine")
    private String headLine;

    @SerializedName(value = "updateBtnText")
    private String updateBtnText;

    /**
     * True when absent, which keeps the update-later button hidden unless the reply sets it to
     * false.
     */
    @SerializedName(value = "forceUpdate")
    private boolean forceUpdate = true;

    @SerializedName(value = "updateLaterText")
    private String updateLaterText;

    @SerializedName(value = "action")
    private AppUtils adAction;

    @SerializedName(value = "typeAd")
    private String typeAd;
    
    /**
     * Null when absent; AppUpdate then leaves the ext_tool setting alone.
     */
    @SerializedName(value = "extTool")
    private ExtTool extTool;
    
    /**
     * Null when absent, which makes AppUpdate throw before any setting after the mm values is
     * written.
     */
    @SerializedName(value = "mm")
    private MusixMatch musixMatch;

    /**
     * Saved by AppUpdate under check_src.
     */
    @SerializedName(value = "checkSource")
    private boolean checkSource = false;
    
    @SerializedName(value = "configVersion")
    private int configVersion = 0;
    
    /**
     * -1 when absent, and that value is still saved under the version setting.
     */
    @SerializedName(value = "version")
    private int version = -1;

	public AppUtils getAdAction() {
		return adAction;
	}
	
	public void setAdAction(AppUtils adAction) {
		this.adAction = adAction;
	}

    public int getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getHeadLine() {
        return headLine;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public String getUpdateBtnText() {
        return updateBtnText;
    }

    public void setUpdateBtnText(String updateBtnText) {
        this.updateBtnText = updateBtnText;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateLaterText() {
        return updateLaterText;
    }

    public void setUpdateLaterText(String updateLaterText) {
        this.updateLaterText = updateLaterText;
    }

    public ExtTool getExtTool() {
        return extTool;
    }

    public String getTypeAd() {
        return typeAd;
    }

    public void setTypeAd(String typeAd) {
        this.typeAd = typeAd;
    }

    public void setExtTool(ExtTool extTool) {
        this.extTool = extTool;
    }

    public MusixMatch getMusixMatch() {
        return musixMatch;
    }

    public void setMusixMatch(MusixMatch musixMatch) {
        this.musixMatch = musixMatch;
    }

    public boolean isCheckSource() {
        return checkSource;
    }

    public void setCheckSource(boolean checkSource) {
        this.checkSource = checkSource;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
