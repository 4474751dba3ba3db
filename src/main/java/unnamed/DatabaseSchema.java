package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The play-count table of musicdb.db ("songplaycount"): one row per played song with its play
 * count, the time of its last update and a score that halves for every week without plays, so the
 * most played list favours what is played now.
 */
public final class DatabaseSchema {
    private static final long WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;
    private static DatabaseSchema instance;
    /**
     * Set when the database was created or upgraded, so the table is made on next use.
     */
    private static boolean schemaChecked;

    public final MusicDatabaseHelper helper;

    private DatabaseSchema(Context context) {
        this.helper = MusicDatabaseHelper.getInstance(context);
    }

    public static synchronized DatabaseSchema getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseSchema(context);
        }
        return instance;
    }

    public static void createSchema(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS songplaycount (songid INTEGER PRIMARY KEY NOT NULL, "
                + "playcount INTEGER NOT NULL DEFAULT 0, lastupdated INTEGER NOT NULL DEFAULT 0, "
                + "playcountscore REAL NOT NULL DEFAULT 0)");
        schemaChecked = true;
    }

    /**
     * Runs inside onUpgrade, where the database may not be opened again: the table is checked on
     * the next ensureTable instead.
     */
    public static void upgradeSchema() {
        schemaChecked = false;
    }

    /**
     * A new or changed database starts without the remembered schema check.
     */
    public static void clearCaches(Context context) {
        schemaChecked = false;
    }

    public void ensureTable() {
        if (!schemaChecked) {
            createSchema(helper.getWritableDatabase());
        }
    }

    /**
     * Decays the song's score by the weeks since its last update and, when bump is set, counts one
     * more play.
     */
    public void markPlayed(SQLiteDatabase db, long songId, boolean bump) {
        ensureTable();
        long now = System.currentTimeMillis();
        String[] args = {String.valueOf(songId)};
        Cursor cursor = db.query("songplaycount", new String[]{"playcount", "lastupdated", "playcountscore"},
                "songid=?", args, null, null, null);
        try {
            ContentValues values = new ContentValues();
            values.put("lastupdated", now);
            if (cursor != null && cursor.moveToFirst()) {
                long weeks = Math.max(0, (now - cursor.getLong(1)) / WEEK_MILLIS);
                double score = cursor.getDouble(2) / Math.pow(2, weeks) + (bump ? 1 : 0);
                values.put("playcount", cursor.getInt(0) + (bump ? 1 : 0));
                values.put("playcountscore", score);
                db.update("songplaycount", values, "songid=?", args);
            } else if (bump) {
                values.put("songid", songId);
                values.put("playcount", 1);
                values.put("playcountscore", 1.0);
                db.insert("songplaycount", null, values);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static void deleteById(SQLiteDatabase db, String songId) {
        db.delete("songplaycount", "songid=?", new String[]{songId});
    }
}
