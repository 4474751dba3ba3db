package com.lanletor.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's media scanner behind MediaScannerConnection.scanFile (Robolectric's shadow only records the paths):
 * each path goes to the MediaStore stand-in's scanner (host.MediaStoreProvider), then is reported scanned to the
 * caller's listener, as Android reports it.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            if (AppHost.mediaStore != null) {
                AppHost.mediaStore.scanFile(path);
            }
            if (callback != null) {
                callback.onScanCompleted(path, null);
            }
        }
    }
}

