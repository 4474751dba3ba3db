/*
 * Keeps the "TRACK_NO_IMAGE" and "TRACK_NO_LYRIC" preference files, whose keys serve as markers,
 * plus one shared editor for each. initialize must run before getInstance, which throws
 * NullPointerException until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsCache {
    public static PrefsCache instance;
    public SharedPreferences imagePrefs;
    public SharedPreferences lyricPrefs;
    public SharedPreferences.Editor imageEditor;
    public SharedPreferences.Editor lyricEditor;

    public PrefsCache(Context context) {
        super();
        this.imagePrefs = context.getSharedPreferences("TRACK_NO_IMAGE", 0);
        this.lyricPrefs = context.getSharedPreferences("TRACK_NO_LYRIC", 0);
        this.imageEditor = imagePrefs.edit();
        this.lyricEditor = lyricPrefs.edit();
    }

    public static PrefsCache getInstance() {
        if (instance == null) {
            throw new NullPointerException("NULL CMNR ....>");
        } else {
            return instance;
        }
    }

    public static PrefsCache initialize(Context context) {
        if (instance == null)
            instance = new PrefsCache(context);

        return instance;
    }

    public final void removeNoImage(String mKey) {
        // Uses the shared image editor, so any other edits pending on it, such as markers written
        // by ArtistImageHandler, are applied along with this one.
        this.imageEditor.remove(mKey).apply();
    }

    public final void removeNoLyric(String mKey) {
        // Uses a fresh editor and a synchronous commit, and acts only when the key exists.
        if (this.lyricPrefs.contains(mKey))
            this.lyricPrefs.edit().remove(mKey).commit();
    }

}
