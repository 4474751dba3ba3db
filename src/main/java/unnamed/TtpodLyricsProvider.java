/*
 * Fetches LRC lyrics from a web lyrics service by normalized artist and title. The lyrics are kept
 * only when their [ti:] tag matches the requested title, ignoring case and spaces. They are saved
 * in the configured lyric directory as mp3Path plus ".lrc", and the method returns that file's
 * absolute path. A non-200 reply, a missing "data" or "lrc" field, an empty lyric, a missing or
 * mismatched title tag, or any exception gives an empty string instead.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TtpodLyricsProvider implements LyricProvider {
    public TtpodLyricsProvider() {

    }

    @Override
    public final String fetchLyric(String mp3Path, String title, String artist) {
        String     ret;

        title   = StringNormalizer.normalize(title);
        artist  = StringNormalizer.normalize(artist);

        try {
            String str;
            str = "http://lp.music.ttpod.com/lrc/down?artist={_artist_}&title={_title_}";
            str = str.replace("{_artist_}", URLEncoder.encode(artist, "utf-8"));
            str = str.replace("{_title_}",  URLEncoder.encode(title,  "utf-8"));

            URL url = new URL(str);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            JSONObject obj;
            try {
                // Only a 200 reply is parsed; any other code leaves obj null, and the method
                // returns empty.
                if (connection.getResponseCode() == 200) {
                    InputStream inputStream = connection.getInputStream();
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
                        obj = new JSONObject(AppUtils.readAll(reader));
                    } finally {
                        // The stream is closed before the connection is disconnected, even when
                        // reading or JSON parsing throws.
                        inputStream.close();
                    }
                } else {
                    obj = null;
                }
            } finally {
                connection.disconnect();
            }

            if (obj == null) {
                return "";
            }

            if (!obj.has("data")) {
                return "";
            }

            JSONObject data = obj.getJSONObject("data");
            if (!data.has("lrc")) {
                return "";
            }

            String lrc = data.getString("lrc");
            if (TextUtils.isEmpty(lrc)) {
                return "";
            }

            // DOTALL lets the pattern span lines, and the lazy group stops at the first closing
            // bracket, so "[ti:My Song]\n[00:01.00]..." yields "My Song".
            Matcher matcher = Pattern.compile(".*\\[ti:(.+?)\\].*", Pattern.DOTALL).matcher(lrc);
            if (!matcher.matches()) {
                return "";
            }

            String fetchedTitle = matcher.group(1);
            // "My Song" and "mysong" both reduce to "mysong" and match; any other difference
            // rejects the lyric.
            if (!TextUtils.equals(title.toLowerCase().replace(" ", ""), fetchedTitle.toLowerCase().replace(" ", ""))) {
                return "";
            }

            // mp3Path becomes part of the file name, and any existing file with that name is
            // written over.
            File f = new File(StorageConfig.settings.lyricDir.getPath() + File.separator + mp3Path + ".lrc");
            AppUtils.writeFile(f, data.getString("lrc"), "UTF-8");

            return f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }

        return ret;
    }
}
