package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers per guide id how many steps were seen, or that the guide was finished.
 */
public final class GuidePrefs {
    public static final int SEQUENCE_FINISHED = -1;
    private SharedPreferences prefs;
    private String id;

    public GuidePrefs(Context context, String id) {
        this.prefs = context.getSharedPreferences("guide_prefs", Context.MODE_PRIVATE);
        this.id = id;
    }

    public int getSequenceStatus() {
        return prefs.getInt("status_" + id, 0);
    }

    public void setSequenceStatus(int status) {
        prefs.edit().putInt("status_" + id, status).apply();
    }
}
