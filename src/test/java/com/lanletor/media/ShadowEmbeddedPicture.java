package com.lanletor.media;

import android.media.MediaMetadataRetriever;

import com.mpatric.mp3agic.Mp3File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The device's MediaMetadataRetriever.getEmbeddedPicture (Robolectric's shadow gives none): the picture of the file's
 * own ID3v2 tag, or null where it has none. The rest is Robolectric's shadow.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowEmbeddedPicture extends ShadowMediaMetadataRetriever {
    private String path;

    @Override
    @Implementation
    protected void setDataSource(String path) {
        this.path = path;
        super.setDataSource(path);
    }

    @Implementation
    protected byte[] getEmbeddedPicture() {
        try {
            Mp3File mp3 = new Mp3File(path);
            return mp3.hasId3v2Tag() ? mp3.getId3v2Tag().getAlbumImage() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
