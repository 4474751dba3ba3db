/*
 * Fetches timed subtitles for a track from a JSON web service and saves the first subtitle body
 * unchanged as <fileName>.lrc in the lyric directory. fetchLyric encodes the query, reads the
 * whole reply as UTF-8 and hands the parsed JSON to parseSubtitles. The chain tries this provider
 * first, and the other providers here write the same file name, so a later provider only writes
 * when this one returned empty.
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

public class MusixmatchSubtitleProvider implements LyricProvider {
    public MusixmatchSubtitleProvider() {
        super();
    }

    // The defaults are replaced by the values stored in the settings when available.
    private static String buildSubtitlesUrl() {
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

        return new StringBuilder("https://apic.musixmatch.com/ws/1.1/macro.subtitles.get?q_artist={artist}&q_track={title}&usertoken=").append(userToken).append("&app_id=").append(appId).toString();
    }

    /**
     * Returns the written file's path, or empty when a key along the path is missing, the subtitle
     * list is empty or the write fails.
     */
    private static String parseSubtitles(String fileName, JSONObject response) {
        try {
            String subtitleBody = response.getJSONObject("message").getJSONObject("body").getJSONObject("macro_calls").getJSONObject("track.subtitles.get").getJSONObject("message").getJSONObject("body").getJSONArray("subtitle_list").getJSONObject(0).getJSONObject("subtitle").getString("subtitle_body");
            File lyricFile = new File(new StringBuilder().append(StorageConfig.instance.lyricDir.getPath()).append(File.separator).append(fileName).append(".lrc").toString());
            AppUtils.writeText(lyricFile, subtitleBody, "UTF-8");
            return lyricFile.getAbsolutePath();
        }
        catch(Exception e) {
        }

        return "";
    }

    @Override
    public final String fetchLyric(String fileName, String title, String artist) {
        String lyricPath;
        try {
            // Values are URL-encoded before they replace the placeholders, so spaces become + and
            // an & cannot split the query.
            title = URLEncoder.encode(title, "utf-8");
            artist = URLEncoder.encode(artist, "utf-8");
            String requestUrl = MusixmatchSubtitleProvider.buildSubtitlesUrl().replace("{title}", title).replace("{artist}", artist);
            URL url = new URL(requestUrl);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            InputStream inputStream = connection.getInputStream();
            String response;
            // The body is read in full before the stream and connection are closed, and is then
            // parsed as JSON.
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
                response = AppUtils.readAll(bufferedReader);
            }
            finally {
                inputStream.close();
                connection.disconnect();
            }
            lyricPath = MusixmatchSubtitleProvider.parseSubtitles(fileName, new JSONObject(response));
        }
        catch(Exception e) {
            // Network, encoding and JSON errors are printed and reported as an empty path.
            e.printStackTrace();
            lyricPath = "";
        }

        return lyricPath;
    }
}
