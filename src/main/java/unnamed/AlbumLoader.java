/*
 * Queries the MediaStore audio tables for albums and their tracks, and starts background tasks
 * that run those queries. The blocking methods build a selection, query the external content URI,
 * map each cursor row to an Album or TrackInfo, and return a list instead of throwing when the
 * query fails. loadAlbums and loadAlbumTracks create an AlbumListTask or AlbumTracksTask, keep it
 * in a static field and run it on the parallel executor, and those tasks call back into
 * searchAlbums and getAlbumTracks; cancelLoading cancels whatever tasks the fields hold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.os.AsyncTaskCompat;
import android.text.TextUtils;

import com.lanletor.media.album.Album;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

/**
 * Loads albums.
 */
public final class AlbumLoader {
    /**
     * Holds the track task most recently started by loadAlbumTracks and is replaced on each call,
     * so cancelLoading can reach only that one.
     */
    private static AlbumTracksTask currentAlbumTracksTask = null;

    /**
     * Same role for the album list task started by loadAlbums.
     */
    private static AlbumListTask currentAlbumsTask = null;

    /**
     * Returns a list of albums from an artist
     *
     * @param context the context
     * @param artist  the artist's id
     *
     * @return the list of albums
     */
    public static ArrayList<Album> getArtistAlbums(final Context context, final long artist) {
        // Filled row by row; on a failed or empty query the caller gets this list, empty or partly
        // filled, never null.
        final ArrayList<Album> albums = new ArrayList<>(0);
        Cursor cursor = null;
        try {
            final ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
            // Album rows scoped to one artist on the external volume; the projection is null, so
            // all columns come back.
            final Uri uri = MediaStore.Audio.Artists.Albums.getContentUri("external",
                    artist);
            // getInstance is called with the context before the static getAlbumSortOrder is read;
            // its return value is not used.
            AppSettings3.getInstance(context);
            cursor = contentResolver.query(uri, null, null, null, AppSettings3.getAlbumSortOrder());

            // moveToFirst is false for an empty result, which leaves the list empty; the do-while
            // then reads each row once.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws if a column is missing; the catch below then
                    // ends the loop and keeps only the albums already added.
                    albums.add(new Album(
                            cursor.getLong(
                                    cursor.getColumnIndexOrThrow(BaseColumns._ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.ALBUM)),
                            cursor.getString(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.ARTIST)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.LAST_YEAR)),
                            cursor.getString(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.ALBUM_ART))));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return albums;
    }

    /**
     * Fetches all the tracks for this album
     *
     * @param context the context
     * @param album   the album
     *
     * @return the tracks
     */
    public static ArrayList<TrackInfo> getAlbumTracks(final Context context, final Album album) {
        final ArrayList<TrackInfo> trackInfoArrayList = new ArrayList<>(0);
        final StringBuilder selection = new StringBuilder();
        Cursor cursor = null;
        // Selects music rows with a non-empty title in the given album. For example, albumId 42
        // gives is_music=1 AND title != '' AND album_id=42.
        selection.append(MediaStore.Audio.Media.IS_MUSIC + "=1");
        selection.append(" AND " + MediaStore.Audio.AudioColumns.TITLE + " != ''");
        selection.append(" AND " + MediaStore.Audio.AudioColumns.ALBUM_ID + "=" + album.albumId);
        try {
            // The null projection returns all columns, so TrackLoader.cursorToTrack can read any
            // it needs; rows come sorted by title ascending.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, selection.toString(), null, MediaStore.Audio.AudioColumns.TITLE + " ASC");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final TrackInfo trackInfo = TrackLoader.cursorToTrack(cursor);
                    trackInfoArrayList.add(trackInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return trackInfoArrayList;
    }

    /**
     * Search albums by their name
     *
     * @param context the context
     * @param query   the album name filter, empty for all albums
     *
     * @return the list of queried albums
     */
    public static ArrayList<Album> searchAlbums(final Context context, final String query) {
        final ArrayList<Album> albums = new ArrayList<>(0);
        Cursor cursor = null;
        String selection = null;
        String[] args = null;
        // TextUtils.isEmpty is true for both null and "", so either leaves selection and args null
        // and every album is returned. For example, "rock" becomes the argument %rock% and matches
        // album names that contain it.
        if (!TextUtils.isEmpty(query)) {
            selection = MediaStore.Audio.Albums.ALBUM + " LIKE ?";
            // The value goes in as a bound argument; any % or _ typed in the query still acts as a
            // LIKE wildcard because it is not escaped here.
            args = new String[]{"%" + query + "%"};
        }

        try {
            final ContentResolver contentResolver = context.getApplicationContext().getContentResolver();

            final Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
            AppSettings3.getInstance(context);
            cursor = contentResolver.query(uri, null, selection, args, AppSettings3.getAlbumSortOrder());

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    albums.add(new Album(
                            cursor.getLong(
                                    cursor.getColumnIndexOrThrow(BaseColumns._ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.ALBUM)),
                            cursor.getString(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.ARTIST)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.LAST_YEAR)),
                            cursor.getString(cursor.getColumnIndexOrThrow(
                                    MediaStore.Audio.AlbumColumns.ALBUM_ART))));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return albums;
    }

    /**
     * cancel(true) may interrupt the running doInBackground, and a cancelled AsyncTask skips
     * onPostExecute, so its callback never gets onLoadFinished; tasks that have already finished
     * are unaffected.
     */
    public static void cancelLoading() {
        try{
        if (currentAlbumTracksTask != null) {
            currentAlbumTracksTask.cancel(true);
        }
        if (currentAlbumsTask != null) {
            currentAlbumsTask.cancel(true);
        }
        } catch(Exception e) {
            // Ignored
        }
    }

    /**
     * Calls the AlbumListTask to load our albums
     *
     * @param context  the context
     * @param callback the callback
     */
    public static void loadAlbums(final Context context, final LoadCallback<ArrayList<Album>> callback) {
        try {
            // Overwrites the reference to any earlier album task without cancelling it, so that
            // task still runs and reports to its own callback.
            currentAlbumsTask = new AlbumListTask(context, callback);
            // executeParallel runs the task on the thread pool executor, so it does not wait
            // behind other AsyncTasks; any exception from creating or starting it is swallowed,
            // and the callback is then never called.
            AsyncTaskCompat.executeParallel(currentAlbumsTask);
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Calls AlbumTracksTask to load tracks for this album
     *
     * @param context  the context
     * @param album    the album
     * @param callback the callback
     */
    public static void loadAlbumTracks(final Context context, final Album album, final LoadCallback<ArrayList<TrackInfo>> callback) {
        try {
            currentAlbumTracksTask = new AlbumTracksTask(context, callback);
            AsyncTaskCompat.executeParallel(currentAlbumTracksTask, album);
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Same query as getAlbumTracks but keyed by a raw album id, so it works without an Album
     * object; results are in title order.
     */
    public static ArrayList<TrackInfo> getTracksByAlbumId(final Context context, final long albumId) {
        final ArrayList<TrackInfo> trackInfoArrayList = new ArrayList<>(0);
        final StringBuilder selection = new StringBuilder();
        selection.append(MediaStore.Audio.Media.IS_MUSIC + "=1");
        selection.append(" AND " + MediaStore.Audio.AudioColumns.TITLE + " != ''");
        selection.append(" AND " + MediaStore.Audio.AudioColumns.ALBUM_ID + "=" + albumId);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, selection.toString(), null, MediaStore.Audio.AudioColumns.TITLE + " ASC");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final TrackInfo trackInfo = TrackLoader.cursorToTrack(cursor);
                    trackInfoArrayList.add(trackInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return trackInfoArrayList;
    }

}
