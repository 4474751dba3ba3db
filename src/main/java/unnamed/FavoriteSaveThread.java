/*
 * Background thread that rewrites the online favorites table from a list of tracks. It deletes
 * every row, then inserts one row per track, with the track's list index stored in the stt column.
 * The activity passed to the constructor is not kept.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lanletor.media.online.FavoriteOnlineActivity;
import com.lanletor.media.song.TrackInfo;

import java.util.List;

public final class FavoriteSaveThread extends Thread {

  /** The favorite songs list. */
  private List tracks;

  public FavoriteSaveThread(final FavoriteOnlineActivity activity, List tracks) {
    super();

    this.tracks = tracks;
  }

  /**
   * Replaces the stored online favorites with the current list, keeping its order.
   */
  @Override
  public final void run() {
    FavoriteDatabase database = FavoriteDatabase.getInstance();
    List tracks = this.tracks;
    try {
      SQLiteDatabase db = database.getWritableDatabase();
      // The delete and the inserts run as separate statements, so rows inserted before a later
      // exception stay in the table.
      db.execSQL("DELETE FROM favorite_online");
      for (int i = 0; i < tracks.size(); i++) {
        // Each element has its own try block, so an element that fails to cast or insert is
        // skipped and the loop goes on to the next index.
        try {
          TrackInfo track = (TrackInfo) tracks.get(i);
          ContentValues values = new ContentValues();
          values.put("_id", track.id);
          values.put("title", track.title);
          values.put("duration", track.duration);
          values.put("cover", track.artworkUrl);
          values.put("source", track.path);
          // Counts are stored as text, so a likeCount of 12 is written as "12".
          values.put("like_count", String.valueOf(track.likeCount));
          values.put("play_count", String.valueOf(track.playCount));
          // For example, the third element gets stt 2, and a skipped element leaves a gap in the
          // sequence.
          values.put("stt", i);
          db.insert("favorite_online", null, values);
        } catch (Exception exception) {
          exception.printStackTrace();
        }
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
