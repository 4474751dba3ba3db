/*
 * Runs a media scan in the background. A start intent with the scanner action resets the
 * found-file set, places a .nomedia file in a fixed folder on external storage and launches
 * MediaScanTask from the storage root. The static factories build the STATUS, PROGRESS and PATH
 * records used to report scan progress. stopScanning tells the registered callback it is ready,
 * then removes the foreground notification and stops the service.
 */
package com.lanletor.media.core;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.lanletor.media.R;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

import unnamed.AppUtils;
import unnamed.MediaScanTask;
import unnamed.ProgressKind;
import unnamed.ScanDirectoryFilter;
import unnamed.ScanProgress;
import unnamed.ScanServiceBinder;
import unnamed.ScanServiceCallback;
import unnamed.ScanServiceConnection;

public class ScanMediaService extends Service {
    public NotificationCompat.Builder notificationBuilder;
    public ArrayList<String> scannedPaths;
    public int scannedCount = 0;

    public Handler handler = new Handler();
    /**
     * Built when the service is constructed, from the external storage path at that moment.
     */
    public String scanDirectory = Environment.getExternalStorageDirectory().getPath() + File.separator + "ZingMp3";
    private IBinder binder = new ScanServiceBinder(this);
    public TreeSet<File> foundFiles;

    /**
     * Columns read from MediaStore.Files: the file path and its last-modified time.
     */
    public static final String[] projection = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED
    };

    public static ScanProgress createStatusItem(int totalCount) {
        return createStatusItem(totalCount, "");
    }

    /**
     * A status record carries the total count and a size text; the one-argument form passes an
     * empty string.
     */
    public static ScanProgress createStatusItem(int totalCount, String scannedItemSizeKB) {
        return new ScanProgress(ProgressKind.STATUS, totalCount, scannedItemSizeKB, 0);
    }

    public static ScanProgress createProgressItem(int progress) {
        return new ScanProgress(ProgressKind.PROGRESS, progress, "", 0);
    }

    /**
     * A path record carries no count, only the path and its flag.
     */
    public static ScanProgress createPathItem(String path, int flag) {
        return new ScanProgress(ProgressKind.PATH, 0, path, flag);
    }

    public static ScanServiceConnection newScanTask(ScanServiceCallback scanCallback) {
        return new ScanServiceConnection(scanCallback);
    }

    public ScanServiceCallback scanCallback;

    /**
     * The callback is told first, while the service still runs; an unset callback is skipped.
     */
    public void stopScanning() {
        if (scanCallback != null) {
            scanCallback.onReady();
        }

        stopForeground(true);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // Only title, text and icon are set; the builder is kept in the field for later
        // notifications.
        builder.setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.scanning))
                .setSmallIcon(android.R.drawable.ic_menu_search);

        notificationBuilder = builder;
    }

    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        try {
            // A null intent comes from a sticky restart and starts no scan.
            if (intent == null)
                return START_STICKY;

            if (TextUtils.equals("com.sgapp.media.ACTION_SCANNER", intent.getAction())) {
                // A new set for each scan request, so files from an earlier scan aren't carried
                // over.
                foundFiles = new TreeSet<>();

                File nomediaFile = new File(scanDirectory + File.separator + ".nomedia");
                AppUtils.createNoMediaFile(nomediaFile);

                new MediaScanTask(this).execute(new ScanDirectoryFilter[]{new ScanDirectoryFilter(Environment.getExternalStorageDirectory(), false)});
            }
        } catch (Exception ex) {
            // Any failure while starting ends through the same path as a finished scan.
            stopScanning();
        }

        return START_STICKY;
    }
}
