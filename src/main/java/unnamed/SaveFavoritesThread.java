/*
 * Writes the reordered favorites list to the local favorite table on a background thread. It
 * empties the table and then inserts each track with its list index as "stt". getFavorites sorts
 * by "stt", so the next load returns the same order.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lanletor.media.core.fav.UserActionActivity;
import com.lanletor.media.song.TrackInfo;

import java.util.List;

public final class SaveFavoritesThread extends Thread {
    /**
     * A raw list whose elements must be TrackInfo objects.
     */
    private List tracks;

    public SaveFavoritesThread(UserActionActivity activity, List tracks) {
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        // getInstance() throws if FavoriteDatabase.init() was never called. This is outside the
        // try, so the thread ends with nothing deleted.
        FavoriteDatabase database = FavoriteDatabase.getInstance();
        List tracks = this.tracks;
        try {
            // Rewrite the whole favorite table so that "stt" follows the list order
            SQLiteDatabase db = database.getWritableDatabase();
            db.execSQL("DELETE FROM favorite");
            for (int i = 0; i < tracks.size(); i++) {
                // Each row has its own try, so a bad element is logged and skipped while later
                // rows are still saved. If index 1 fails, the stored stt values are 0, 2 and
                // onward.
                try {
                    TrackInfo track = (TrackInfo) tracks.get(i);
                    ContentValues vals = new ContentValues();
                    vals.put("_id", track.id);
                    vals.put("artist", track.artist);
                    vals.put("title", track.title);
                    vals.put("duration", track.duration);
                    vals.put("album", track.album);
                    vals.put("source", track.path);
                    vals.put("year", track.year);
                    vals.put("album_id", String.valueOf(track.albumId));
                    vals.put("artist_id", String.valueOf(track.artistId));
                    // The list position becomes the sort key: the third track gets stt 2.
                    vals.put("stt", i);
                    db.insert("favorite", null, vals);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
