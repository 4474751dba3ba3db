/*
 * Scans external storage for audio files and reports the run to an optional ScanCallback. A scan
 * starts either from onStartCommand with the scanner action or from a direct startScan call. It
 * resets scannedFiles and hands the storage root to a FileScanTask. Helper classes work on the
 * service through the static accessors for the handler, file set, pending paths and progress.
 * scanPendingFiles hands the pending paths to the system media scanner, and finishService notifies
 * the callback and stops the service.
 */
package com.lanletor.media.core;

import android.app.Service;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

import unnamed.FileScanTask;
import unnamed.ScanBinder;
import unnamed.ScanCallback;
import unnamed.ScanCompletedListener;
import unnamed.ScanDirectoryFilter;
import unnamed.ScanProgress;
import unnamed.ScanMessageType;

/**
 * Scans the external storage for audio files that
 * can playback using MediaPlayer service.
 */
public class SGScanMediaSdCardService extends Service {
    private ScanCallback callback;
    private TreeSet<File> scannedFiles;
    public int status;
    private int progress;
    /**
     * Android builds the service on the main thread, so this handler is tied to the main looper
     * and anything posted through getHandler runs there.
     */
    private Handler handler = new Handler();
    private IBinder binder = new ScanBinder(this);
    private ArrayList<String> pendingPaths;
    /**
     * Holds the file path and last-modified columns of the audio store. getProjection returns this
     * same array, not a copy.
     */
    private static final String[] MEDIA_PROJECTION = new String[] {
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED
    };

    /**
     * Database messages carry code 0 with the given text and id. Debug messages use id 0, and
     * state messages also use an empty text.
     */
    public static ScanProgress createStateMessage(int code) {
        return new ScanProgress(ScanMessageType.STATE, code, "", 0);
    }

    public static ScanProgress createDebugMessage(int code) {
        return createDebugLog(code, "");
    }

    public static ScanProgress createDebugLog(int code, String string) {
        return new ScanProgress(ScanMessageType.DEBUG, code ,string, 0);
    }

    public static ScanProgress createDatabaseLog(String string, int id) {
        return new ScanProgress(ScanMessageType.DATABASE, 0 ,string, id);
    }

    public static String[] getProjection() {
        return MEDIA_PROJECTION;
    }

    private void setProgress(int i) {
        progress = i;
    }

    public static Handler getHandler(final SGScanMediaSdCardService s) {
        return s.handler;
    }

    public static ArrayList getPendingPaths(final SGScanMediaSdCardService s) {
        return s.pendingPaths;
    }

    private void finishService() {
        if(callback != null)
            callback.notifyPlaybackCompleted();
        // stopForeground(true) also removes the service's notification before stopSelf ends the
        // service.
        stopForeground(true);
        stopSelf();
        System.gc();
    }

    /**
     * Finishes the scan and stops the service.
     * @param s SGScanMediaSdCardService
     */
    public static void stopAndFinish(final SGScanMediaSdCardService s) {
        s.finishService();
    }

    private void initialize() {
    }

    public static void setProgressFor(final SGScanMediaSdCardService s, final int i) {
        s.setProgress(i);
    }

    public static TreeSet getScannedFiles(final SGScanMediaSdCardService s) {
        return s.scannedFiles;
    }

    public static ArrayList setPendingPaths(final SGScanMediaSdCardService s, final ArrayList p) {
        s.pendingPaths = p;
        return s.pendingPaths;
    }

    @Override
    public IBinder onBind(Intent intent) { return binder; }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    public void scanPendingFiles() {
        try {
            // setPendingPaths must have been called first. An empty list skips the media scanner
            // and finishes at once.
            if(pendingPaths.size() == 0) {
                finishService();
                return;
            }
            // Passing null MIME types lets the scanner infer each type from the file extension.
            // Completion is reported to a ScanCompletedListener.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    pendingPaths.toArray(new String[pendingPaths.size()]),
                    null, new ScanCompletedListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startScan() {
        // A fresh TreeSet each run drops earlier results. File ordering keeps paths sorted and
        // removes duplicates.
        scannedFiles = new TreeSet<>();
        new FileScanTask(this, null).execute(new ScanDirectoryFilter(Environment.getExternalStorageDirectory(), false));
    }

    public SGScanMediaSdCardService setCallback(ScanCallback c) {
        callback = c;
        return this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The action is matched ignoring case. Other intents leave the service running without
        // starting a scan.
        if(intent != null && "com.sgapp.media.ACTION_SCANNER".equalsIgnoreCase( intent.getAction() )) {
            startScan();
        }
        return START_STICKY;
    }

}
