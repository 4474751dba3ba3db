/*
 * Single shared SQLite helper over one theme table keyed by theme id. initialize must run before
 * getInstance, which otherwise returns null. hasTheme checks one id and returns false on any
 * exception; getAllThemes turns each row into a ThemeInfo and returns the rows read before a
 * failing query or cursor step.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class ThemeDatabaseHelper extends SQLiteOpenHelper {

  private ThemeDatabaseHelper(Context context) {
    super(context, "momotheme.db", null, 1);
  }

  public static ThemeDatabaseHelper getInstance() {
    return instance;
  }

  public static void initialize(Context context) {
    // Later calls keep the first instance and the context it was built with.
    if (instance == null) {
      instance = new ThemeDatabaseHelper(context);
    }
  }

  public final boolean hasTheme(String themeId) {
    boolean res = false;
    try {
      SQLiteDatabase db = getReadableDatabase();
      String sql = "SELECT 1 FROM theme WHERE _id=?";
      // The id is bound as a query argument rather than joined into the SQL text.
      Cursor cursor = db.rawQuery(sql, new String[]{themeId});
      res = cursor.getCount() > 0;
      cursor.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }

  public final ArrayList<ThemeInfo> getAllThemes() {
    ArrayList<ThemeInfo> res = new ArrayList<>();
    SQLiteDatabase db = getReadableDatabase();
    Cursor cursor = null;

    try {
      String sql = "SELECT * FROM theme";
      cursor = db.rawQuery(sql, null);

      if (cursor != null && cursor.moveToFirst()) {
        do {
          ThemeInfo theme = new ThemeInfo();
          theme.themeId = cursor.getString(cursor.getColumnIndex("_id"));
          theme.themePath = cursor.getString(cursor.getColumnIndex("theme_path"));
          theme.previewImage = cursor.getString(cursor.getColumnIndex("preview_path"));
          // Rows from this table are always marked free, and packageName is left unset.
          theme.free = true;
          res.add(theme);
        } while (cursor.moveToNext());
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return res;
  }

  @Override
  public final void onCreate(SQLiteDatabase sqLiteDatabase) {
    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS theme(_id TEXT PRIMARY KEY,theme_path TEXT,preview_path TEXT)");
  }

  @Override
  public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    // Any version change drops the table, so all stored themes are lost on upgrade.
    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS theme");
    onCreate(sqLiteDatabase);
  }

  private static ThemeDatabaseHelper instance;
}
