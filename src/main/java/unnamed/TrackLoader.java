/*
 * Reads music tracks from the external MediaStore audio table into TrackInfo lists. Synchronous
 * loaders fetch all tracks, one artist's tracks, tracks by file path or file name, or the most
 * played ones. The async methods wrap these in AsyncTasks on the parallel executor and keep the
 * latest task of each kind in static fields, so cancelLoads can stop it. The most-played path
 * ranks song ids from the local songplaycount table, fetches those songs from MediaStore and
 * deletes count rows whose songs were not found. Query failures inside the loaders are printed
 * rather than thrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.os.AsyncTaskCompat;
import android.text.TextUtils;

import com.lanletor.media.artist.Artist;
import com.lanletor.media.song.TrackInfo;

import java.io.File;
import java.util.ArrayList;

public final class TrackLoader {

    /**
     * Copies the current row into a new TrackInfo, looking each column up by name on every call.
     * The cursor must sit on a row; callers here query with a null projection, which returns all
     * columns.
     */
    public static TrackInfo cursorToTrack(final Cursor cursor) {
        final TrackInfo trackInfo = new TrackInfo();
        trackInfo.id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID));
        trackInfo.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
        trackInfo.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST));
        trackInfo.album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM));
        trackInfo.duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));
        trackInfo.year = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.YEAR));
        trackInfo.albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
        trackInfo.artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID));
        trackInfo.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
        return trackInfo;
    }

    /**
     * Returns every music track with a non-empty title (is_music=1 AND title != ''), ordered by
     * the "song_sort_order" preference, or by title_key when it is unset. A null cursor, no rows
     * or a failed query end with whatever was collected, usually an empty list.
     */
    public static ArrayList<TrackInfo> loadTracks(Context context) {
        ArrayList<TrackInfo> tracks = new ArrayList<>(0);
        StringBuilder whereClause = new StringBuilder();
        whereClause.append(MediaStore.Audio.Media.IS_MUSIC + "=1");
        whereClause.append(" AND " + MediaStore.Audio.Media.TITLE + " != ''");
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            String selection = whereClause.toString();
            // makes sure the shared preferences are loaded before reading the sort order
            AppSettings3.getInstance(context);
            cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, selection, null, AppSettings3.prefs.getString("song_sort_order", "title_key"));
            // moveToFirst is false on an empty cursor, so the do-while never reads a missing row.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    tracks.add(cursorToTrack(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed on every path, including after a caught exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return tracks;
    }

    /**
     * Same filter as loadTracks plus artist_id equal to the given id, written into the clause as a
     * number. Results are sorted by title ascending rather than by the preference.
     */
    public static ArrayList<TrackInfo> loadTracksByArtistId(Context context, long id) {
        ArrayList<TrackInfo> list = new ArrayList<>(0);
        StringBuilder builder = new StringBuilder();
        builder.append(MediaStore.Audio.Media.IS_MUSIC + "=1");
        builder.append(" AND " + MediaStore.Audio.Media.TITLE + " != ''");
        builder.append(" AND " + MediaStore.Audio.Media.ARTIST_ID + "=" + id);
        Cursor querySong = null;
        try {
            querySong = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, builder.toString(), null, "title ASC");
            if (querySong != null && querySong.moveToFirst()) {
                do {
                    list.add(cursorToTrack(querySong));
                } while (querySong.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (querySong != null) {
                querySong.close();
            }
        }
        return list;
    }

    /**
     * Same query as loadTracksByArtistId, using artist.id; a null artist throws before the try
     * block, because the clause is built first.
     */
    public static ArrayList<TrackInfo> loadTracksByArtist(Context context, Artist artist) {
        ArrayList<TrackInfo> list = new ArrayList<>(0);
        StringBuilder builder = new StringBuilder();
        builder.append(MediaStore.Audio.Media.IS_MUSIC + "=1");
        builder.append(" AND " + MediaStore.Audio.Media.TITLE + " != ''");
        builder.append(" AND " + MediaStore.Audio.Media.ARTIST_ID + "=" + artist.id);
        Cursor querySong = null;
        try {
            querySong = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, builder.toString(), null, "title ASC");
            if (querySong != null && querySong.moveToFirst()) {
                do {
                    list.add(cursorToTrack(querySong));
                } while (querySong.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (querySong != null) {
                querySong.close();
            }
        }
        return list;
    }

    /**
     * Latest task started by each async method. A new start replaces the reference, so cancelLoads
     * reaches only the most recent task of each kind, and finished tasks stay referenced.
     */
    private static MostPlayedLoadTask mostPlayedTask = null;
    private static TracksLoadTask tracksTask = null;
    private static TracksLoadTask artistTask = null;

    /**
     * cancel(true) may interrupt a running load. A cancelled AsyncTask skips onPostExecute, so its
     * callback may have had onLoadStart but never gets onLoadFinished. Exceptions are swallowed.
     */
    public static void cancelLoads() {
        try {
            if (mostPlayedTask != null) {
                mostPlayedTask.cancel(true);
            }
            if (tracksTask != null) {
                tracksTask.cancel(true);
            }
            if (artistTask != null) {
                artistTask.cancel(true);
            }
        } catch (Exception e) { }
    }

    /**
     * Each call starts a new task even if an earlier one is still running; the parallel executor
     * lets both run at once.
     */
    public static void loadTracksAsync(Context context, LoadCallback<ArrayList<TrackInfo>> callback) {
        try {
            tracksTask = new TracksLoadTask(context, "tracks", callback);
            AsyncTaskCompat.executeParallel(tracksTask);
        } catch (Exception e) { }
    }

    public static void loadArtistTracksAsync(Context context, Artist artist,
                                             LoadCallback<ArrayList<TrackInfo>> callback) {
        try {
            TracksLoadTask task = new TracksLoadTask(context, "artist", callback);
            // Set before execute so that doInBackground reads it.
            task.artist = artist;
            artistTask = task;
            AsyncTaskCompat.executeParallel(task);
        } catch (Exception e) { }
    }

    /**
     * Collects the ranked tracks in the order the returned cursor gives them; an empty play-count
     * table leaves the cursor null and the list empty.
     */
    public static ArrayList<TrackInfo> loadMostPlayed(Context context) {
        ArrayList<TrackInfo> tracks = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = queryMostPlayed(context);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    tracks.add(cursorToTrack(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tracks;
    }

    public static void loadMostPlayedAsync(Context context, LoadCallback<ArrayList<TrackInfo>> callback) {
        try {
            mostPlayedTask = new MostPlayedLoadTask(context, callback);
            AsyncTaskCompat.executeParallel(mostPlayedTask);
        } catch (Exception e) { }
    }

    // Removes play-count entries of songs that the media store no longer has.
    private static Cursor queryMostPlayed(Context context) {
        Cursor trackCursor = queryMostPlayedCursor(context);
        if (trackCursor != null) {
            // The cast holds because queryMostPlayedCursor returns only a PlaylistOrderCursor or
            // null. The cleanup runs before the cursor is handed back.
            ArrayList<Long> missingIds = ((PlaylistOrderCursor) trackCursor).missingIds;
            if (missingIds != null && missingIds.size() > 0) {
                for (Long id : missingIds) {
                    long longId = id;
                    DatabaseSchema.deleteById(DatabaseSchema.getInstance(context).helper.getWritableDatabase(),
                            String.valueOf(longId));
                }
            }
        }
        return trackCursor;
    }

    // Queries the 99 most played songs, keeping the order of their play-count score.
    private static PlaylistOrderCursor queryMostPlayedCursor(Context context) {
        PlaylistOrderCursor trackCursor = null;
        DatabaseSchema helper = DatabaseSchema.getInstance(context);
        helper.ensureTable();
        // Only songid is read, highest playcountscore first.
        Cursor cursor = helper.helper.getReadableDatabase().query("songplaycount",
                new String[]{"songid"}, null, null, null, null, "playcountscore DESC", "99");
        try {
            int idColumn = cursor.getColumnIndex("songid");
            // An empty play-count table skips the media store query and returns null.
            if (cursor != null && cursor.moveToFirst()) {
                StringBuilder selection = new StringBuilder();
                selection.append("_id");
                selection.append(" IN (");
                // ids keeps the ranking by storing each id at its cursor position while the same
                // ids go into the IN list: ranked ids 12, 7, 30 give ids {12, 7, 30} and "_id IN
                // (12,7,30)".
                long[] ids = new long[cursor.getCount()];
                long id = cursor.getLong(idColumn);
                selection.append(id);
                ids[cursor.getPosition()] = id;
                while (cursor.moveToNext()) {
                    selection.append(",");
                    id = cursor.getLong(idColumn);
                    ids[cursor.getPosition()] = id;
                    selection.append(String.valueOf(id));
                }
                selection.append(")");
                String selectionStr = selection.toString();
                if (!TextUtils.isEmpty(selectionStr)) {
                    // For that example the selection becomes is_music=1 AND title != '' AND _id IN
                    // (12,7,30).
                    selectionStr = "is_music=1 AND title != '' AND " + selectionStr;
                } else {
                    selectionStr = "is_music=1 AND title != ''";
                }
                // This query has no sort order; the ids array and the _id column name go to
                // PlaylistOrderCursor, which restores the ranking.
                Cursor trackCursor1 = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null, selectionStr, null, null);
                if (trackCursor1 != null) {
                    trackCursor = new PlaylistOrderCursor(trackCursor1, ids, "_id", null);
                }
            }
        } finally {
            // Only the play-count cursor is closed here; the media store cursor belongs to the
            // returned wrapper, which loadMostPlayed closes.
            if (cursor != null) {
                cursor.close();
            }
        }
        return trackCursor;
    }

    /**
     * The media-store track stored at this file, as a list of at most one.
     */
    public static ArrayList<TrackInfo> loadFromFile(Context context, File file, String mimeType) {
        // The path is bound to the ? placeholder, so quotes in it need no escaping.
        return queryTracks(context, MediaStore.Audio.Media.DATA + "=?", file.getAbsolutePath());
    }

    /**
     * Tracks whose file name is the given name.
     */
    public static ArrayList<TrackInfo> searchByName(Context context, String name) {
        return queryTracks(context, MediaStore.Audio.Media.DISPLAY_NAME + "=?", name);
    }

    /**
     * Runs a single-argument MediaStore query and converts every row; on failure the rows read so
     * far are returned.
     */
    private static ArrayList<TrackInfo> queryTracks(Context context, String selection, String arg) {
        ArrayList<TrackInfo> tracks = new ArrayList<>(0);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, selection, new String[]{arg}, null);
            // A fresh cursor sits before the first row, so moveToNext alone visits every row, the
            // first included.
            while (cursor != null && cursor.moveToNext()) {
                tracks.add(cursorToTrack(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tracks;
    }
}
