/*
 * Runs a media scan as an AsyncTask. The background step uses only the first ScanDirectoryFilter
 * passed. It walks that filter's directory tree into the service's foundFiles and broadcasts a
 * scan request for each top-level entry of the service's scan directory. It then reconciles
 * foundFiles against the MediaStore files table, with up to three attempts. Finally it snapshots
 * foundFiles as path strings into scannedPaths and sets scannedCount to -1. onPostExecute stops
 * the service when nothing was found, otherwise it hands the paths to MediaScannerConnection.
 * onProgressUpdate turns ScanProgress items into notification updates or counter resets.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.MediaStore;

import com.lanletor.media.core.ScanMediaService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 媒体扫描任务
 */
public final class MediaScanTask extends AsyncTask {

    private ScanMediaService service;

    public MediaScanTask(ScanMediaService service) {

        super();
        this.service = service;
    }

    /**
     * The byte argument is ignored; it only gives a second constructor signature.
     */
    public MediaScanTask(ScanMediaService service, byte unused) {

        this(service);
    }

    /**
     * Shared state: foundFiles is filled first by the directory walk and then adjusted by the
     * MediaStore pass, and only afterwards copied into scannedPaths.
     */
    private Void scanInBackground(ScanDirectoryFilter... filters) {
        int numRetries;
        boolean succeeded;
        numRetries = 0;
        succeeded = false;
        try {
            // An IOException from canonicalising a path ends the walk at that point, and the scan
            // continues with what was collected.
            scanDirectory(filters[0].directory, filters[0]);
        } catch (IOException ie) {
        }
        publishProgress(new ScanProgress[]{
                ScanMediaService.createProgressItem(2131165543)
        });
        try {
            File scanDir = new File(service.scanDirectory);
            // If listFiles returns null, the loop throws and the catch below skips all broadcasts.
            File files[] = scanDir.listFiles();
            File entries[];
            int j = (entries = files).length;
            for (int i = 0; i < j; i++) {
                File f = entries[i];
                service.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse((new StringBuilder("file://")).append(f.getPath()).toString())));
            }

        } catch (Exception e) {

        }
        // Up to three attempts: if all fail, numRetries goes 1, 2, 3; after failures 1 and 2 a
        // retry progress item is published and the thread sleeps 1000 ms, after the third it gives
        // up.
        while (!succeeded && numRetries < 3) {
            try {
                scanMediaStore(filters[0]);
                succeeded = true;
            } catch (Exception e) {
            }
            if (!succeeded) {
                numRetries++;
                if (numRetries < 3) {
                    publishProgress(new ScanProgress[]{
                            ScanMediaService.createProgressItem(2131165338)
                    });
                    SystemClock.sleep(1000);
                }
            }
        }
        // A final status is published only when at least one attempt failed, reporting either a
        // late success or giving up.
        if (numRetries > 0) {
            if (succeeded) {
                publishProgress(new ScanProgress[]{
                        ScanMediaService.createStatusItem(2131165337)
                });
            } else {
                publishProgress(new ScanProgress[]{
                        ScanMediaService.createStatusItem(2131165336)
                });
            }

        }
        // The list is sized to foundFiles and filled in its iteration order.
        service.scannedPaths = new ArrayList(service.foundFiles.size());
        File file;
        for (Iterator iterator = service.foundFiles.iterator(); iterator.hasNext(); service.scannedPaths.add(file.getPath()))
            file = (File) iterator.next();

        // -1 lets the first completion, for index 0, match scannedCount + 1 in
        // ScanCompletionRunnable.
        service.scannedCount = -1;
        return null;
    }

    /**
     * For each MediaStore row, the canonical file is kept in foundFiles when it no longer exists
     * or is newer than the stored date and the filter accepts it with allowOutside true; otherwise
     * it is removed. Progress is throttled: no reports until 25 ms of this thread's CPU time have
     * passed, then one every reportAfter rows.
     */
    private void scanMediaStore(ScanDirectoryFilter filter) {
        int counter;
        Cursor c;
        String pathname;
        counter = 0;
        c = service.getApplicationContext().getContentResolver().query(MediaStore.Files.getContentUri("external"), ScanMediaService.projection, null, null, null);
        int pathCol = c.getColumnIndex("_data");
        int mediaDateCol = c.getColumnIndex("date_modified");
        int countTotal = c.getCount();
        int reportAfter = 0;
        long time = SystemClock.currentThreadTimeMillis();
        try {
        do {
            if (!c.moveToNext())
                break;
            counter++;
            try {
                pathname = c.getString(pathCol);
                File f;
                f = (new File(pathname)).getCanonicalFile();
                // lastModified is in milliseconds and date_modified in seconds, hence the division
                // by 1000.
                if ((!f.exists() || f.lastModified() / 1000L > c.getLong(mediaDateCol)) && filter.accepts(f, true)) {
                    service.foundFiles.add(f);
                } else {
                    service.foundFiles.remove(f);
                }
                if (reportAfter == 0) {
                    if (SystemClock.currentThreadTimeMillis() - time > 25L) {
                        // Example: if the 25 ms mark is crossed at row 40, reportAfter is 41 and
                        // reports follow at rows 41, 82 and so on; row 82 of 200 reports 41
                        // percent.
                        reportAfter = counter + 1;
                    }
                } else {
                    if (counter % reportAfter == 0) {
                        publishProgress(new ScanProgress[]{
                                ScanMediaService.createPathItem(f.getPath(), (counter * 100) / countTotal)
                        });
                    }
                }

            } catch (IOException e) {

            }
        } while (true);
        } finally {
            // Closed in finally, so a throw inside the loop still releases the cursor before the
            // retry loop catches it.
            c.close();
        }
    }

    /**
     * Adds dir and, if it is a directory, recurses into its canonical children. When add reports
     * no change, the entry is not walked again, which keeps one directory reached by two paths
     * from being visited twice.
     */
    private void scanDirectory(File dir, ScanDirectoryFilter filter) throws IOException {
        boolean wasAdded;
        if (!filter.accepts(dir, false) || !(wasAdded = service.foundFiles.add(dir))) {
            return;
        }
        // A directory holding a .nomedia file is itself added, but its contents are not walked.
        if (wasAdded && dir.isDirectory() && !(new File(dir, ".nomedia")).exists()) {
            File children[];
            // listFiles returns null when the directory cannot be read, so a status item naming
            // the path is published instead.
            if ((children = dir.listFiles()) == null) {
                String desc = (new StringBuilder(" ")).append(dir.getPath()).toString();
                publishProgress(new ScanProgress[]{
                        ScanMediaService.createStatusItem(2131165609, desc)
                });
            } else {
                int length = children.length;
                for (int i = 0; i < length; i++) {
                    File child = children[i];
                    // Canonical children make paths reached through links compare equal in
                    // foundFiles and in the filter.
                    scanDirectory(child.getCanonicalFile(), filter);
                }

            }
        }
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        return scanInBackground((ScanDirectoryFilter[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ScanMediaService service = this.service;
        try {

            // With no paths, the service stops right away, because no scanner completion would
            // ever arrive to stop it.
            if (service.scannedPaths.size() == 0) {

                service.stopScanning();

            } else {

                // MIME types are null, so the platform infers them; each finished file reports to
                // MediaScanCompletedListener.
                MediaScannerConnection.scanFile(
                        service.getApplicationContext(),
                        service.scannedPaths.toArray(new String[service.scannedPaths.size()]),
                        null,
                        new MediaScanCompletedListener(service));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected final void onProgressUpdate(Object values[]) {
        ScanProgress[] progress = (ScanProgress[]) values;
        // Type 1 sets a determinate 0–100 bar and reposts the foreground notification with it;
        // type 2 resets scannedCount to 0; any other type is ignored.
        switch (progress[0].type) {
            case 1:
                this.service.notificationBuilder.setProgress(100, progress[0].percent, false);
                service.startForeground(1848333, this.service.notificationBuilder.build());
                break;
            case 2:
                this.service.scannedCount = 0;
                break;
            default:
                break;
        }

    }

}
