package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanletor.media.song.TrackInfo;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Favorite database wrapper (including online and offline favorites!!!) :D
 */

public final class FavoriteDatabase extends SQLiteOpenHelper {

    private Context context;
    /**
     * Single shared helper. init must run before getInstance, which otherwise throws
     * NullPointerException. A second init keeps the first instance and its context.
     */
    private static FavoriteDatabase instance;

    private FavoriteDatabase(Context context) {
        // Schema version 2. Raising it runs onUpgrade, which drops both tables.
        super(context, "favorite.db", null, 2);

        this.context = context;
    }

    /**
     * Initialize instance
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new FavoriteDatabase(context);
        }
    }

    public static FavoriteDatabase getInstance() {
        if (instance == null) {
            throw new NullPointerException("DB IS NULL");
        }
        return instance;
    }

    /**
     * Get song stt with given id
     *
     * @param id the given id
     * @return song stt if found
     */
    public final int getStt(String id) {
        // -1 means no row has this id, or the query failed.
        int stt = -1;
        Cursor cur = null;
        try {
            String query = "SELECT  stt FROM favorite WHERE _id = ?";
            SQLiteDatabase db = getReadableDatabase();
            cur = db.rawQuery(query, new String[]{id});
            if (cur != null && cur.getCount() > 0) {
                cur.moveToFirst();
                stt = cur.getInt(cur.getColumnIndexOrThrow("stt"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cur != null) cur.close();
        }
        return stt;
    }

    /**
     * Get count of online favorites from database
     *
     * @return count of online favorites
     */
    private int getOnlineCount() {
        // Errors are logged and counted as zero.
        int count = 0;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cur = db.rawQuery("SELECT  _id FROM favorite_online", null);
            count = cur.getCount();
            cur.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }

    /**
     * Insert a online favorite to database
     *
     * @param track    TrackInfo object corresponding online favorite
     * @param callback FavoriteCallback object called when insertion is done
     */
    public final void insertOnline(TrackInfo track, FavoriteCallback callback) {
        // One above the highest stored stt (0 when empty) becomes the new row's stt, placing it
        // last: with online favorites at stt 0, 1 and 2 the new one gets stt 3.
        SQLiteDatabase db = getWritableDatabase();
        long count = DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(stt) + 1, 0) FROM favorite_online", null);
        ContentValues vals = new ContentValues();
        vals.put("_id", track.id);
        vals.put("title", track.title);
        vals.put("duration", track.duration);
        vals.put("cover", track.artworkUrl);
        vals.put("source", track.path);
        // Counts are stored as text and parsed back with Long.valueOf in getOnlineFavorites.
        vals.put("like_count", String.valueOf(track.likeCount));
        vals.put("play_count", String.valueOf(track.playCount));
        vals.put("stt", count);

        // insert returns -1 instead of throwing, e.g. when _id already exists or is not an
        // integer, since _id is an INTEGER PRIMARY KEY.
        long success = db.insert("favorite_online", null, vals);
        if (success == -1) {
            // The callback may be null. It runs on the calling thread before this method returns.
            if (callback != null) {
                callback.onFailure(new SQLException(context.getResources().getString(2131165267)));
            }
        } else if (callback != null) {
            callback.onSuccess(track);
        }
    }

    /**
     * Load offline favorites from database.
     *
     * @return all local favorites from the database
     */
    public final ArrayList<TrackInfo> getFavorites() {
        Cursor cursor = null;
        // Never null. It is empty when the table is empty or the query fails.
        final ArrayList<TrackInfo> ds = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        try {
            cursor = database.rawQuery("SELECT * FROM favorite ORDER BY stt ASC", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    TrackInfo track = new TrackInfo();
                    track.id = cursor.getString(cursor.getColumnIndex("_id"));
                    track.artist = cursor.getString(cursor.getColumnIndex("artist"));
                    track.title = cursor.getString(cursor.getColumnIndex("title"));
                    track.duration = cursor.getString(cursor.getColumnIndex("duration"));
                    track.album = cursor.getString(cursor.getColumnIndex("album"));
                    track.path = cursor.getString(cursor.getColumnIndex("source"));
                    track.year = cursor.getString(cursor.getColumnIndex("year"));
                    // album_id and artist_id are text. A null or non-numeric value throws here,
                    // which ends the load with only the rows read so far.
                    track.albumId = Long.valueOf(cursor.getString(cursor.getColumnIndex("album_id")));
                    track.artistId = Long.valueOf(cursor.getString(cursor.getColumnIndex("artist_id")));
                    ds.add(track);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return ds;
    }

    /**
     * Remove the given track from online favorites table
     *
     * @param id identifier of the track
     */
    public final void removeOnline(String id) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Deleting an id that isn't present changes nothing.
            db.delete("favorite_online", "_id = ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get all of the online favorites from database
     *
     * @return online favorites
     */
    public final ArrayList<TrackInfo> getOnlineFavorites() {
        Cursor cursor = null;
        final ArrayList<TrackInfo> ds = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        try {
            cursor = database.rawQuery("SELECT * FROM favorite_online ORDER BY stt ASC", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    TrackInfo track = new TrackInfo();
                    track.id = cursor.getString(cursor.getColumnIndex("_id"));
                    track.title = cursor.getString(cursor.getColumnIndex("title"));
                    track.artworkUrl = cursor.getString(cursor.getColumnIndex("cover"));
                    track.path = cursor.getString(cursor.getColumnIndex("source"));
                    track.duration = cursor.getString(cursor.getColumnIndex("duration"));
                    track.likeCount = Long.valueOf(cursor.getString(cursor.getColumnIndex("like_count")));
                    track.playCount = Long.valueOf(cursor.getString(cursor.getColumnIndex("play_count")));
                    ds.add(track);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return ds;
    }

    /**
     * Check if online favorites list contains the given track
     *
     * @param id identifier of the track
     * @return true if that track is in online favorites list
     */
    public final boolean isOnlineFavorite(String id) {
        boolean exist = false;
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT 1 FROM favorite_online WHERE _id=?", new String[]{id});
            // False both when the id is absent and when the query fails.
            exist = (cursor.getCount() > 0);
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return exist;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // _id INTEGER PRIMARY KEY aliases the rowid, so ids must be integers and unique per table.
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite(_id INTEGER PRIMARY KEY,title TEXT,artist TEXT,duration TEXT,source TEXT,year TEXT,album_id TEXT,artist_id TEXT,album TEXT,stt INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite_online(_id INTEGER PRIMARY KEY,title TEXT,like_count TEXT,play_count TEXT,duration TEXT,source TEXT,cover TEXT,stt INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all favorites, online and offline, then recreates empty
        // tables.
        db.execSQL("DROP TABLE IF EXISTS favorite");
        db.execSQL("DROP TABLE IF EXISTS favorite_online");
        onCreate(db);
    }
}
