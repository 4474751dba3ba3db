/*
 * Fetches plain lyrics for a track from a JSON web service and saves them as an .lrc file.
 * fetchLyric builds a Track, Artist and blank header, requests the URL built from the stored
 * credentials and reads the whole reply. parseLyrics then appends the lyric lines and writes the
 * file. Any failure yields an empty path.
 */
package unnamed;

import com.lanletor.media.MomoApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.json.JSONObject;

public class MusixmatchLyricsProvider implements LyricProvider {
    public MusixmatchLyricsProvider() {
        super();
    }

    // The defaults are replaced by the values stored in the settings when available.
    private static String buildLyricsUrl() {
        String userToken = "YOUR_MUSIXMATCH_USER_TOKEN";
        String appId = "YOUR_MUSIXMATCH_APP_ID";
        try {
            AppSettings3.getInstance(MomoApplication.getInstance());
            appId = AppSettings3.getMmAppId();
            userToken = AppSettings3.getMmApiKey();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        // Title and artist stay as {title} and {artist} placeholders, which the caller fills in
        // with encoded values.
        return new StringBuilder("https://apic.musixmatch.com/ws/1.1/macro.subtitles.get?q_artist={artist}&q_track={title}&usertoken=").append(userToken).append("&app_id=").append(appId).toString();
    }

    // Plain lyrics carry no timing, so every line is stamped at zero.
    private static String parseLyrics(StringBuilder text, String fileName, JSONObject response) {
        String lyricPath = "";
        try {
            // Walks the nested reply down to the lyrics body; a missing key throws, so the path
            // stays empty and no file is written.
            String[] lines = response.getJSONObject("message").getJSONObject("body").getJSONObject("macro_calls").getJSONObject("track.lyrics.get").getJSONObject("message").getJSONObject("body").getJSONObject("lyrics").getString("lyrics_body").split("\n");
            for(String line : lines) {
                // For a body of two lines, a and b, this appends "[00:00.00]a" and "[00:00.00]b",
                // each ending in a newline, after the header lines.
                text.append("[00:00.00]").append(line).append("\n");
            }

            File lyricFile = new File(new StringBuilder().append(StorageConfig.instance.lyricDir.getPath()).append(File.separator).append(fileName).append(".lrc").toString());
            AppUtils.writeText(lyricFile, text.toString(), "UTF-8");
            lyricPath = lyricFile.getAbsolutePath();
        }
        catch(Exception e) {
        }

        return lyricPath;
    }

    @Override
    public final String fetchLyric(String fileName, String title, String artist) {
        String lyricPath;
        try {
            Logger2.logError("QUERRY MUSIX MAX WIKI");
            StringBuilder text = new StringBuilder();
            // The header goes into the builder first, and parseLyrics appends the lyric lines
            // after it.
            text.append("[00:00.00]").append("Track: ").append(title).append("\n");
            text.append("[00:00.00]").append("Artist: ").append(artist).append("\n");
            text.append("[00:00.00]").append("").append("\n");
            // Encoding keeps characters such as & and spaces from breaking the query; "Hey Jude"
            // becomes "Hey+Jude".
            title = URLEncoder.encode(title, "utf-8");
            artist = URLEncoder.encode(artist, "utf-8");
            String requestUrl = MusixmatchLyricsProvider.buildLyricsUrl().replace("{title}", title).replace("{artist}", artist);
            URL url = new URL(requestUrl);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            InputStream inputStream = null;
            String response;
            try {
                // The stream and connection are released before parsing. An HTTP error status
                // makes getInputStream throw, and the outer catch turns that into an empty path.
                inputStream = connection.getInputStream();

                BufferedReader bufferedReader =
                        new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));

                response = AppUtils.readAll(bufferedReader);
            }
            finally {
                if(inputStream != null) {
                    inputStream.close();
                }
                connection.disconnect();
            }
            lyricPath = MusixmatchLyricsProvider.parseLyrics(text, fileName, new JSONObject(response));
        }
        catch(Exception e) {
            e.printStackTrace();
            lyricPath = "";
        }

        return lyricPath;
    }
}
