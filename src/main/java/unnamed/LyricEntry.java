/*
 * One timed lyric line whose time is shifted by the lyric offset from the settings.
 */
package unnamed;

import android.content.Context;

public final class LyricEntry {
    public String text;
    public long time;

    public LyricEntry(Context context, long time, String text) {
        super();
        long extraTime = 0;
        this.time = extraTime;
        this.text = "";
        // With a null context no offset is added; for example, time 1000 with an offset of 200
        // stores 1200.
        if(context != null) {
            AppSettings3.getInstance(context);
            extraTime = AppSettings3.getLyricExtraTime();
        }

        this.time = time + extraTime;
        this.text = text;
    }
}
