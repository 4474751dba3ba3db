/*
 * Plain holder of two boolean flags, both false by default, and two string IDs, all kept private.
 */
package com.lanletor.media.widgets.update;

public class AdInfo {
    private boolean enableInter = false;
    private boolean enableBanner = false;

    private String interID;
    private String bannerID;
}
