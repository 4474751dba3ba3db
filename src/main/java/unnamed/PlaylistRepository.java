/*
 * Static helpers over ContentResolver for the playlists table and for each playlist's member rows.
 * Appends compute play_order themselves through nextPlayOrder, one past the current maximum, while
 * updateTracks wipes the members and renumbers from zero. Duplicate handling differs:
 * createPlaylist and addTrack return a failure value for an existing name or track, saveTracks
 * skips tracks already present one at a time, and addTracks inserts every track it is given.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;

import java.util.List;

/**
 * Writes playlists and their members through the MediaStore playlists provider. Playlist ids and
 * track (audio) ids are the MediaStore row ids.
 */
public final class PlaylistRepository {

    private static final Uri PLAYLISTS_URI = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;

    /**
     * Member rows live in a per-playlist table on the external volume; each row pairs an audio id
     * with its play_order.
     */
    private static Uri membersUri(long playlistId) {
        return MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
    }

    /**
     * Id of the playlist with this name, or -1 when there is none.
     */
    public static long getPlaylistId(Context context, String name) {
        Cursor cursor = null;
        try {
            // Matches NAME exactly; no sort order is given, so if several playlists share the
            // name, the id of whichever row the provider returns first wins.
            cursor = context.getContentResolver().query(PLAYLISTS_URI, new String[]{MediaStore.Audio.Playlists._ID},
                    MediaStore.Audio.Playlists.NAME + "=?", new String[]{name}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            // Any query failure is logged and falls through to -1, the same answer as no match.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Creates an empty playlist and returns its id; -1 when the name is taken or the insert fails.
     */
    public static int createPlaylist(Context context, String name) {
        if (getPlaylistId(context, name) != -1) {
            return -1;
        }
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Audio.Playlists.NAME, name);
        Uri uri = context.getContentResolver().insert(PLAYLISTS_URI, values);
        // parseId reads the new row id from the last path segment of the URI the provider returns.
        return uri == null ? -1 : (int) ContentUris.parseId(uri);
    }

    /**
     * Renames the playlist; false when another playlist has that name or nothing was updated.
     */
    public static boolean renamePlaylist(ContentResolver resolver, String name, long playlistId) {
        // The id!=? clause leaves the playlist itself out, so renaming playlist 5 from Road to
        // Road finds no conflict and the update still runs.
        Cursor cursor = resolver.query(PLAYLISTS_URI, new String[]{MediaStore.Audio.Playlists._ID},
                MediaStore.Audio.Playlists.NAME + "=? AND " + MediaStore.Audio.Playlists._ID + "!=?",
                new String[]{name, String.valueOf(playlistId)}, null);
        try {
            // Unlike getPlaylistId, this method does not catch query errors, so they reach the
            // caller.
            if (cursor != null && cursor.getCount() > 0) {
                return false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Audio.Playlists.NAME, name);
        // update returns the number of affected rows, which is 0 when no playlist has this id.
        return resolver.update(PLAYLISTS_URI, values, MediaStore.Audio.Playlists._ID + "=?",
                new String[]{String.valueOf(playlistId)}) > 0;
    }

    public static void deletePlaylist(ContentResolver resolver, long playlistId) {
        resolver.delete(PLAYLISTS_URI, MediaStore.Audio.Playlists._ID + "=?", new String[]{String.valueOf(playlistId)});
    }

    public static boolean isTrackInPlaylist(ContentResolver resolver, long playlistId, long trackId) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(membersUri(playlistId), new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID},
                    MediaStore.Audio.Playlists.Members.AUDIO_ID + "=?", new String[]{String.valueOf(trackId)}, null);
            // Any matching member row counts; a failed query is logged and reported as absent.
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Appends one track; false when it is already in the playlist or the insert fails.
     */
    public static boolean addTrack(Context context, long playlistId, long trackId) {
        ContentResolver resolver = context.getContentResolver();
        if (isTrackInPlaylist(resolver, playlistId, trackId)) {
            return false;
        }
        // nextPlayOrder places the new row after the current highest play_order, so after 0, 1, 2
        // the track gets 3.
        return resolver.insert(membersUri(playlistId), member(trackId, nextPlayOrder(resolver, playlistId))) != null;
    }

    /**
     * Appends the tracks in list order.
     */
    public static void addTracks(Context context, long playlistId, List<TrackInfo> tracks) {
        ContentResolver resolver = context.getContentResolver();
        // There is no membership check here, so a track already present gets a second row. Orders
        // continue from the maximum: with max 4, three tracks get 5, 6 and 7.
        insertMembers(resolver, playlistId, tracks, nextPlayOrder(resolver, playlistId));
    }

    /**
     * Appends the tracks the playlist does not hold yet (favorites carried over into the playlist).
     */
    public static void saveTracks(Context context, long playlistId, List<TrackInfo> tracks) {
        ContentResolver resolver = context.getContentResolver();
        for (TrackInfo track : tracks) {
            // A non-numeric id throws NumberFormatException, which ends the loop with the earlier
            // tracks already inserted.
            long trackId = Long.parseLong(track.id);
            if (!isTrackInPlaylist(resolver, playlistId, trackId)) {
                // nextPlayOrder is queried again for every insert, so each row follows the one
                // just added, and a track listed twice is skipped the second time.
                resolver.insert(membersUri(playlistId), member(trackId, nextPlayOrder(resolver, playlistId)));
            }
        }
    }

    /**
     * Replaces the playlist's members with the tracks, in list order (saves a reordering).
     */
    public static void updateTracks(Context context, PlaylistListItem$Playlist playlist, List<TrackInfo> tracks) {
        ContentResolver resolver = context.getContentResolver();
        // Clearing all member rows first lets the new rows be numbered from 0, so C, A, B become
        // 0, 1, 2 with no gaps left behind.
        resolver.delete(membersUri(playlist.id), null, null);
        insertMembers(resolver, playlist.id, tracks, 0);
    }

    public static void removeTracks(ContentResolver resolver, long playlistId, long[] trackIds) {
        // Deletes every row with that audio id; an id not in the playlist deletes nothing, and the
        // remaining rows keep their play_order values, gaps included.
        for (long trackId : trackIds) {
            resolver.delete(membersUri(playlistId), MediaStore.Audio.Playlists.Members.AUDIO_ID + "=?",
                    new String[]{String.valueOf(trackId)});
        }
    }

    private static void insertMembers(ContentResolver resolver, long playlistId, List<TrackInfo> tracks, int firstPlayOrder) {
        // An empty list gives bulkInsert a zero-length array.
        ContentValues[] rows = new ContentValues[tracks.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = member(Long.parseLong(tracks.get(i).id), firstPlayOrder + i);
        }
        resolver.bulkInsert(membersUri(playlistId), rows);
    }

    private static ContentValues member(long trackId, int playOrder) {
        ContentValues values = new ContentValues(2);
        values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, trackId);
        values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, playOrder);
        return values;
    }

    /**
     * One past the highest play_order in the playlist, 0 for an empty one.
     */
    private static int nextPlayOrder(ContentResolver resolver, long playlistId) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(membersUri(playlistId), new String[]{"max(" + MediaStore.Audio.Playlists.Members.PLAY_ORDER + ")"},
                    null, null, null);
            // A max() aggregate returns one row whose value is NULL for an empty playlist, hence
            // the isNull check; orders 0, 1, 2 give 3.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getInt(0) + 1;
            }
        } catch (Exception e) {
            // A failed query is logged and gives 0, the same as an empty playlist.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }
}
