/*
 * Single SQLiteOpenHelper for version 6 of "musicdb.db". It is created under a class lock and
 * keeps the application context. Each lifecycle callback first clears caches through
 * DatabaseSchema. Create builds the schema; upgrade delegates to DatabaseSchema without passing
 * the database; downgrade drops songplaycount and rebuilds the schema.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MusicDatabaseHelper extends SQLiteOpenHelper {
    private static MusicDatabaseHelper instance;
    private final Context context;

    static {
        instance = null;
    }

    private MusicDatabaseHelper(Context context) {
        // Raising this version calls onUpgrade on existing databases; lowering it calls
        // onDowngrade.
        super(context, "musicdb.db", null, 6);
        this.context = context;
    }

    public static final MusicDatabaseHelper getInstance(Context context) {
        MusicDatabaseHelper musicDatabaseHelper;
        // The class lock makes concurrent first calls share one instance.
        synchronized (MusicDatabaseHelper.class) {
            if (instance == null) {
                instance = new MusicDatabaseHelper(context.getApplicationContext());
            }
            musicDatabaseHelper = instance;
        }
        return musicDatabaseHelper;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        DatabaseSchema.clearCaches(this.context);
        DatabaseSchema.createSchema(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseSchema.clearCaches(this.context);
        DatabaseSchema.upgradeSchema();
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseSchema.clearCaches(this.context);
        // Only songplaycount is dropped before createSchema runs.
        db.execSQL("DROP TABLE IF EXISTS songplaycount");
        DatabaseSchema.createSchema(db);
    }
}
