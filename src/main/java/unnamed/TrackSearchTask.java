/*
 * Runs a title search against the MediaStore's external audio table on the calling thread. Each
 * matching row becomes a TrackInfo through TrackLoader.cursorToTrack.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

/**
 * The track filter of the search screen: the music tracks whose title contains the query.
 */
public final class TrackSearchTask {
    private final Context context;
    private final String query;

    public TrackSearchTask(Context context, String query) {
        this.context = context;
        this.query = query;
    }

    public final ArrayList<TrackInfo> load() {
        // The result is never null: it is empty when nothing matches or the query fails.
        ArrayList<TrackInfo> tracks = new ArrayList<>(0);
        Cursor cursor = null;
        try {
            // The query is bound as an argument wrapped in % signs, e.g. "love" becomes "%love%".
            // The null projection returns every column for cursorToTrack. Rows are ordered by
            // TITLE_KEY.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.TITLE + " LIKE ?",
                    new String[]{"%" + query + "%"}, MediaStore.Audio.Media.TITLE_KEY);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    tracks.add(TrackLoader.cursorToTrack(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On any failure, such as a missing storage permission, the tracks read up to that
            // point are returned.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor on both success and failure.
            if (cursor != null) {
                cursor.close();
            }
        }
        return tracks;
    }
}
