/*
 * Keeps an ordered list of lyric source classes, with timed subtitles first and plain lyrics last,
 * and instantiates each class by reflection on every call. LyricFetchTask creates the static
 * instance on first use.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LyricProviderChain {
    static LyricProviderChain instance;
    private List<Class> providers;

    public LyricProviderChain() {
        super();
        // List order sets priority, and each class needs a public no-argument constructor for
        // newInstance.
        this.providers = new ArrayList(3);
        this.providers.add(MusixmatchSubtitleProvider.class);
        this.providers.add(ZingLyricsProvider.class);
        this.providers.add(TtpodLyricsProvider.class);
        this.providers.add(BaiduLyricsProvider.class);
        this.providers.add(WikiaLyricsProvider.class);
        this.providers.add(MusixmatchLyricsProvider.class);
    }

    // Asks each provider in turn and stops at the first one that returns a lyric file.
    public final String fetchLyric(String fileName, String title, String artist) {
        Iterator<Class> iterator;
        String lyricPath = "";
        try {
            iterator = this.providers.iterator();
            while(iterator.hasNext()) {
                Class providerClass = iterator.next();
                // A new provider object is created for every query, so no provider instance is
                // reused between tracks.
                lyricPath = ((LyricProvider)providerClass.newInstance()).fetchLyric(fileName, title, artist);
                if(!TextUtils.isEmpty(lyricPath)) {
                    Logger2.logInfo(new StringBuilder("FINDED LYRIC: ").append(providerClass.getName()).toString());
                    break;
                }
            }
        }
        catch(Exception e) {
            // An exception from any provider ends the search, so later sources are not tried and
            // the last returned value is kept.
            e.printStackTrace();
        }

        return lyricPath;
    }

}
