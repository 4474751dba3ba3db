/*
 * Stand-in for org.cmc.music.metadata.ImageData (MyID3 library): an attached picture (ID3v2 APIC)
 * with its MIME type, description and picture type (3 = front cover).
 */
package org.cmc.music.metadata;

public class ImageData {
    public final byte[] imageData;
    public final String mimeType;
    public final String description;
    public final int type;

    public ImageData(byte[] imageData, String mimeType, String description, int type) {
        this.imageData = imageData;
        this.mimeType = mimeType;
        this.description = description;
        this.type = type;
    }
}
