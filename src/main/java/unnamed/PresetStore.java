/*
 * Stores equalizer presets in a local SQLite table, one row per preset with name, icon resource,
 * seven band values and a custom flag. insertPreset writes rows, getAllPresets and getPreset
 * rebuild EqualizerPreset objects from them, and presetNameExists backs the duplicate-name check
 * in SaveClickListener; PresetListDialog deletes rows directly through getWritableDatabase. The
 * read methods print database errors instead of throwing them. One instance is shared through
 * getInstance.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public final class PresetStore extends SQLiteOpenHelper {
    /**
     * Built on the first getInstance call; later context arguments are ignored.
     */
    private static PresetStore instance;

    private PresetStore(Context context) {
        // Schema version 1; raising it runs onUpgrade, which empties the table.
        super(context, "presetstore.db", null, 1);
    }

    public static PresetStore getInstance(Context context) {
        if (instance == null) {
            instance = new PresetStore(context);
        }
        return instance;
    }

    /**
     * The id field is not written: _id is INTEGER PRIMARY KEY, so SQLite assigns it.
     */
    public final void insertPreset(EqualizerPreset equalizerPreset) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", equalizerPreset.name);
        contentValues.put("icon", Integer.valueOf(equalizerPreset.icon));
        contentValues.put("eq_50hz", Integer.valueOf(equalizerPreset.band50hz));
        contentValues.put("eq_130hz", Integer.valueOf(equalizerPreset.band130hz));
        contentValues.put("eq_320hz", Integer.valueOf(equalizerPreset.band320hz));
        contentValues.put("eq_800hz", Integer.valueOf(equalizerPreset.band800hz));
        contentValues.put("eq_2khz", Integer.valueOf(equalizerPreset.band2khz));
        contentValues.put("eq_5khz", Integer.valueOf(equalizerPreset.band5khz));
        contentValues.put("eq_12p5khz", Integer.valueOf(equalizerPreset.band12p5khz));
        contentValues.put("is_custom", Integer.valueOf(equalizerPreset.isCustom));
        writableDatabase.insert("preset_table", null, contentValues);
    }

    /**
     * Both column helpers look the column up by name on every call, so names must match the schema
     * in onCreate exactly.
     */
    private static int getIntColumn(Cursor cursor, String str) {
        return cursor.getInt(cursor.getColumnIndex(str));
    }

    private static String getStringColumn(Cursor cursor, String str) {
        return cursor.getString(cursor.getColumnIndex(str));
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // is_custom defaults to 0, so a row written without it counts as built-in and its delete
        // button stays hidden in PresetAdapter.
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS preset_table (_id INTEGER PRIMARY KEY,name TEXT,icon INTEGER,eq_50hz INTEGER,eq_130hz INTEGER,eq_320hz INTEGER,eq_800hz INTEGER,eq_2khz INTEGER,eq_5khz INTEGER,eq_12p5khz INTEGER,is_custom INTEGER DEFAULT 0)");
    }

    /**
     * Any version change drops the table, losing every saved preset, custom ones included, and
     * recreates it empty.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS preset_table");
        onCreate(sQLiteDatabase);
    }

    /**
     * Returns rows highest _id first; an empty table or an early error gives an empty list, and an
     * error part-way returns the presets read so far. The finally block closes the cursor whenever
     * one was opened.
     */
    public final List<EqualizerPreset> getAllPresets() {
        Cursor cursor = null;
        List<EqualizerPreset> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        try {
            cursor = readableDatabase.rawQuery("SELECT * FROM preset_table ORDER BY _id DESC", null);
            // moveToFirst is false on an empty result, so the do-while body runs only with a row.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    EqualizerPreset equalizerPreset = new EqualizerPreset();
                    equalizerPreset.id = getIntColumn(cursor, "_id");
                    equalizerPreset.name = getStringColumn(cursor, "name");
                    equalizerPreset.icon = getIntColumn(cursor, "icon");
                    equalizerPreset.band50hz = getIntColumn(cursor, "eq_50hz");
                    equalizerPreset.band130hz = getIntColumn(cursor, "eq_130hz");
                    equalizerPreset.band320hz = getIntColumn(cursor, "eq_320hz");
                    equalizerPreset.band800hz = getIntColumn(cursor, "eq_800hz");
                    equalizerPreset.band2khz = getIntColumn(cursor, "eq_2khz");
                    equalizerPreset.band5khz = getIntColumn(cursor, "eq_5khz");
                    equalizerPreset.band12p5khz = getIntColumn(cursor, "eq_12p5khz");
                    equalizerPreset.isCustom = getIntColumn(cursor, "is_custom");
                    arrayList.add(equalizerPreset);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    /**
     * True when at least one row has exactly this name; SQLite's default text comparison is
     * case-sensitive, so Rock and rock differ. Errors give false.
     */
    public final boolean presetNameExists(String str) {
        boolean z;
        try {
            // The name goes in as a bound argument, not spliced into the SQL.
            Cursor rawQuery = getReadableDatabase().rawQuery("SELECT 1 FROM preset_table WHERE name=?", new String[]{str});
            if (rawQuery.getCount() > 0) {
                z = true;
            } else {
                z = false;
            }
            rawQuery.close();
        } catch (Exception e) {
            z = false;
            e.printStackTrace();
        }
        return z;
    }

    /**
     * Returns the preset with _id i, or null when no row matches.
     */
    public final EqualizerPreset getPreset(int i) {
        EqualizerPreset equalizerPreset = null;
        Cursor cursor = null;
        SQLiteDatabase readableDatabase = getReadableDatabase();
        try {
            cursor = readableDatabase.rawQuery("SELECT * FROM preset_table WHERE _id=?", new String[]{String.valueOf(i)});
            if (cursor == null || cursor.getCount() <= 0) {
                equalizerPreset = null;
            } else {
                // _id is the primary key, so at most one row matches and only it is read.
                cursor.moveToFirst();
                equalizerPreset = new EqualizerPreset();
                equalizerPreset.id = getIntColumn(cursor, "_id");
                equalizerPreset.name = getStringColumn(cursor, "name");
                equalizerPreset.icon = getIntColumn(cursor, "icon");
                equalizerPreset.band50hz = getIntColumn(cursor, "eq_50hz");
                equalizerPreset.band130hz = getIntColumn(cursor, "eq_130hz");
                equalizerPreset.band320hz = getIntColumn(cursor, "eq_320hz");
                equalizerPreset.band800hz = getIntColumn(cursor, "eq_800hz");
                equalizerPreset.band2khz = getIntColumn(cursor, "eq_2khz");
                equalizerPreset.band5khz = getIntColumn(cursor, "eq_5khz");
                equalizerPreset.band12p5khz = getIntColumn(cursor, "eq_12p5khz");
                equalizerPreset.isCustom = getIntColumn(cursor, "is_custom");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return equalizerPreset;
    }
}
