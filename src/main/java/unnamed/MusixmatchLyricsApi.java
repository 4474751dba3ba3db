/*
 * Client for the Musixmatch web service used by lyric search. searchTracks turns a query into
 * tracks holding a title, an artist and an encoded vanity id under the key_path tag. fetchLyrics
 * takes such an id and returns the lyrics text, and saveLyricsFile writes text as an LRC file.
 * Both requests go through requestJson, and errors are printed and become an empty or partial
 * result instead of being thrown.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.lanletor.media.song.TrackInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MusixmatchLyricsApi {
    /**
     * Shared instance, created lazily by getInstance on first use.
     */
    private static MusixmatchLyricsApi instance;
    /**
     * The single format argument fills the commontrack_vanity_id parameter.
     */
    private String lyricsUrlFormat = "https://www.musixmatch.com/ws/1.1/track.lyrics.get?app_id=YOUR_APP_ID&format=json&commontrack_vanity_id=%1s";
    /**
     * The query fills the q parameter, and page_size asks for 30 results.
     */
    private String searchUrlFormat = "https://www.musixmatch.com/ws/1.1/macro.search?app_id=YOUR_APP_ID&format=json&q=%1s&page_size=30";

    private MusixmatchLyricsApi() {
    }

    public static MusixmatchLyricsApi getInstance() {
        if (instance == null) {
            instance = new MusixmatchLyricsApi();
        }
        return instance;
    }

    /**
     * Every line gets a zero timestamp, so the file is valid LRC but carries no timing. A header
     * of title, artist and a blank line comes first, and the file is named after the track id plus
     * .lrc.
     */
    public static void saveLyricsFile(TrackInfo trackInfo, String str) {
        StringBuilder builder = new StringBuilder();
        builder.append("[00:00.00]Track: ").append(trackInfo.title).append("\n");
        builder.append("[00:00.00]Artist: ").append(trackInfo.artist).append("\n");
        builder.append("[00:00.00]").append("\n");
        try {
            // Splitting on newline turns, for example, the text a\nb into the lines [00:00.00]a
            // and [00:00.00]b.
            for (String append : str.split("\n")) {
                builder.append("[00:00.00]").append(append).append("\n");
            }
            String path = StorageConfig.instance.lyricDir.getPath();
            File dir = new File(path);
            // Creates the lyric directory on the first save. mkdirs also builds any missing parent
            // folders.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            AppUtils.writeToFile(new File(path + File.separator + trackInfo.id + ".lrc"), builder.toString(), "UTF-8");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Opens a GET connection, reads the whole response as UTF-8, and returns the object at
     * message.body. A missing key throws JSONException. The stream is closed and the connection
     * released on every path.
     */
    private static JSONObject requestJson(String str) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(str).openConnection();
        InputStream inputStream = null;
        try {
            inputStream = connection.getInputStream();
            String response = AppUtils.readFully(new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8"))));
            JSONObject jSONObject = new JSONObject(response).getJSONObject("message");
            jSONObject = jSONObject.getJSONObject("body");
            return jSONObject;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            connection.disconnect();
        }
    }

    public final String fetchLyrics(String vanityId) {
        String str = "";
        try {
            // Returns message.body.lyrics.lyrics_body, and any failure yields the empty string.
            return requestJson(String.format(lyricsUrlFormat, new Object[]{vanityId})).getJSONObject("lyrics").getString("lyrics_body");
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    final ArrayList<TrackInfo> searchTracks(String str) {
        ArrayList arrayList = new ArrayList();
        try {
            // The query is normalized and then URL-encoded before it fills the search URL. Results
            // come from message.body.macro_result_list.track_list.
            JSONArray jSONArray = requestJson(String.format(this.searchUrlFormat, new Object[]{URLEncoder.encode(StringNormalizer.normalize(str), "utf-8")})).getJSONObject("macro_result_list").getJSONArray("track_list");
            for (int i = 0; i < jSONArray.length(); i++) {
                TrackInfo trackInfo = new TrackInfo();
                ArrayMap arrayMapCompat = new ArrayMap();
                trackInfo.title = jSONArray.getJSONObject(i).getJSONObject("track").getString("track_name");
                trackInfo.artist = jSONArray.getJSONObject(i).getJSONObject("track").getString("artist_name");
                // The vanity id is stored URL-encoded, because fetchLyrics places it straight into
                // a URL without encoding it again.
                arrayMapCompat.put("key_path", URLEncoder.encode(jSONArray.getJSONObject(i).getJSONObject("track").getString("commontrack_vanity_id"), "utf-8"));
                trackInfo.tags = arrayMapCompat;
                arrayList.add(trackInfo);
            }
        } catch (Exception e) {
            // A failure partway through keeps the tracks already added, so the caller may get a
            // partial list.
            e.printStackTrace();
        }
        return arrayList;
    }

}
