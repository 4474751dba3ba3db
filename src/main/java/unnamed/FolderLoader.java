/*
 * Builds a folder view of the music library from MediaStore file paths and queries tracks by path
 * prefix. getFolders groups music rows by parent directory, sizes each directory on disk with
 * computeSizeMb and sorts the result by name; getFolderTracks and searchTracksByPath match DATA
 * against an escaped LIKE pattern. loadFolders and loadFolderTracks start a FolderListTask or
 * FolderTracksTask on the parallel executor and keep the latest one in static fields for
 * cancelLoading.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.os.AsyncTaskCompat;
import android.support.v4.util.ArrayMap;

import com.lanletor.media.model.Folder;
import com.lanletor.media.song.TrackInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class FolderLoader {
    /**
     * Latest task started by each load method; a new call replaces it without cancelling the old
     * one.
     */
    private static FolderTracksTask currentFolderTracksTask = null;

    private static FolderListTask currentFoldersTask = null;

    /**
     * Recurses into subdirectories: each child directory's megabytes are turned back into bytes,
     * added to the byte total and divided once at the end. For example, a 1048576-byte file plus a
     * 2 MB subfolder gives 3145728 / 1048576 = 3.0.
     */
    private static float computeSizeMb(final File path) {
        float sizeMb = 0;
        try {
            // listFiles returns null for a path that is not a readable directory; the for-each
            // then throws before anything is added, and the catch returns 0.
            for (final File i : path.listFiles()) {
                if (i.isFile()) {
                    sizeMb += i.length();
                } else {
                    sizeMb += computeSizeMb(i) * 1024 * 1024;
                }
            }
            sizeMb /= 1024 * 1024;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sizeMb;
    }

    public static ArrayList<Folder> getFolders(final Context context) {

        final DecimalFormat df = new DecimalFormat("#.##");
        final ArrayList<Folder> folders = new ArrayList<>(0);
        // Maps parent path to directory name, keeping one entry per directory however many tracks
        // it holds.
        final Map<String, String> map = new ArrayMap<>(0);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // DATA holds the track's file path; only its parent is used.
                    final File file = new File(cursor.getString(
                            cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
                    if (!map.containsKey(file.getParent())) {
                        map.put(file.getParent(), file.getParentFile().getName());
                    }
                } while (cursor.moveToNext());

                // Each distinct directory becomes one Folder sized on disk. The size counts every
                // file under it, not only audio; for example, 3.14159 formats as 3.14MB.
                for (final String path : map.keySet()) {
                    final Folder folder = new Folder();
                    folder.name = map.get(path);
                    folder.path = path; // So that we get every song in that
                    // directory
                    folder.size = df.format(computeSizeMb(new File(path)))
                            + "MB";
                    folders.add(folder);
                }
            }
            if (!folders.isEmpty()) {
                Collections.sort(folders, new FolderNameComparator());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return folders;
    }

    /**
     * Takes the path from the Folder; a null path makes escapeLike throw, and the catch turns that
     * into an empty list.
     */
    public static ArrayList<TrackInfo> getFolderTracks(final Context context, final Folder folderPath) {

        Cursor cursor = null;
        final ArrayList<TrackInfo> folderTracks = new ArrayList<>(0);
        try {
            // LIKE "path/%" also matches tracks in subdirectories. For example, "/music/rock"
            // matches "/music/rock/live/a.mp3". Results are ordered by title.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Audio.AudioColumns.DATA + " like ? escape '\\'", new String[]{
                            escapeLike(folderPath.path) + "/%"}, MediaStore.Audio.AudioColumns.TITLE
                            + " ASC"
            );
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    final TrackInfo trackInfo = TrackLoader.cursorToTrack(cursor);
                    folderTracks.add(trackInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return folderTracks;
    }

    /**
     * Escapes backslash first so that the backslashes added for % and _ are not doubled. For
     * example, a_b%c becomes a\_b\%c, which is matched literally under escape '\'.
     */
    static String escapeLike(final String value) {
        return value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }

    /**
     * Same prefix match as getFolderTracks, but only _ID and DATA are projected, so each TrackInfo
     * carries just path and id, and no sort order is requested.
     */
    public static ArrayList<TrackInfo> searchTracksByPath(final Context context, final String searchString) {

        Cursor cursor = null;
        final ArrayList<TrackInfo> folderTracks = new ArrayList<>(0);
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{BaseColumns._ID, MediaStore.Audio.AudioColumns.DATA},
                    MediaStore.Audio.AudioColumns.DATA + " like ? escape '\\'", new String[]{
                            escapeLike(searchString) + "/%"}, null
            );

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final TrackInfo trackInfo = new TrackInfo();
                    trackInfo.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
                    trackInfo.id = cursor.getString(cursor.getColumnIndex(BaseColumns._ID));
                    folderTracks.add(trackInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return folderTracks;
    }


    /**
     * cancel(true) may interrupt the running work, and a cancelled task skips onPostExecute, so
     * its callback gets no onLoadFinished.
     */
    public static void cancelLoading() {
        try {
            if (currentFolderTracksTask != null) {
                currentFolderTracksTask.cancel(true);
            }
            if (currentFoldersTask != null) {
                currentFoldersTask.cancel(true);
            }
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Create an AsyncTask that lists folders
     *
     * @param context  the context
     * @param callback the callback
     */
    public static void loadFolders(final Context context, final LoadCallback<ArrayList<Folder>> callback) {
        try {
            currentFoldersTask = new FolderListTask(context, callback);
            // Any exception from creating or starting the task is swallowed, which leaves the
            // callback uncalled.
            AsyncTaskCompat.executeParallel(currentFoldersTask);
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Create an AsyncTask that lists folder tracks
     *
     * @param context  the context
     * @param folder   the folder
     * @param callback the callback
     */
    public static void loadFolderTracks(final Context context, final Folder folder, final LoadCallback<ArrayList<TrackInfo>> callback) {
        try {
            currentFolderTracksTask = new FolderTracksTask(context, callback);
            // The folder becomes params[0] in FolderTracksTask.doInBackground.
            AsyncTaskCompat.executeParallel(currentFolderTracksTask, folder);
        } catch (Exception e) {
            // Ignored
        }
    }

}
