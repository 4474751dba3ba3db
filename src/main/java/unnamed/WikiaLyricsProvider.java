/*
 * Builds an LRC file from a wiki lyrics site with two requests. An API call returns a "song =
 * {...}" reply whose url points to the song page. The lyricbox section of that page is decoded
 * from numeric character entities into text. After three header lines naming the track and artist,
 * each lyric line is stamped [00:00.00] and written as fname plus ".lrc" in the lyric directory,
 * and the path is returned, or an empty string on failure.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class WikiaLyricsProvider implements LyricProvider {
    public WikiaLyricsProvider() {

    }

    /**
     * The lyric body is a run of numeric entities such as "&#72;&#105;<br />&#33;". Turning <br />
     * into "\n;" makes the newline its own token, so this decodes to "Hi\n!".
     */
    private static String parseLyricBox(String str) {
        StringBuilder ret = new StringBuilder();

        // The lazy group captures from just after "lyricbox'>" up to the first "<!--" that
        // follows.
        Matcher matcher = Pattern.compile(".*lyricbox'>(.+?)<!--.*", Pattern.DOTALL).matcher(str);
        if (!matcher.matches()) {
            return "";
        }

        str = matcher.group(1);
        str = str.replace("<br />", "\n;");

        try {
            // Each token is either "&#NN" or a lone "\n"; a token that is not a number ends
            // decoding through the catch, keeping the characters already appended.
            String[] lines = str.split(";");
            for (String s : lines) {
                if (s.equals("\n")) {
                    ret.append(s);
                } else {
                    String temp = s.replaceAll("&#", "");
                    int  code   = Integer.valueOf(temp);
                    char c      = (char)code;
                    ret.append(c);
                }
            }
        } catch (Exception e) {

        }

        return ret.toString();
    }

    /**
     * Returns the whole body, with each line ending in "\n", or an empty string when the reply is
     * not 200 or the request throws; each read waits at most 10 seconds.
     */
    private static String readText(URL url) {
        StringBuilder content = new StringBuilder();
        InputStreamReader isr = null;
        BufferedReader br     = null;

        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(10000);

            // Starts the query
            if (connection.getResponseCode() == 200) {
                connection.connect();

                isr = new InputStreamReader(connection.getInputStream());
                br  = new BufferedReader(isr);

                String line;
                while ((line = br.readLine()) != null) {
                    content.append(line + "\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (isr != null) {
                AppUtils.closeQuietly(isr);
            }

            if (br != null) {
                AppUtils.closeQuietly(br);
            }
        }

        return content.toString();
    }

    @Override
    public final String fetchLyric(String fname, String title, String artist) {
        // [00:00.00]Track: Californa
        // [00:00.00]Artist: Rihanna
        // [00:00.00]
        StringBuilder sb = new StringBuilder();
        // The header uses the title and artist as passed in, before normalization.
        sb.append("[00:00.00]Track: ").append(title).append("\n");
        sb.append("[00:00.00]Artist: ").append(artist).append("\n");
        sb.append("[00:00.00]\n");

        title   = StringNormalizer.normalize(title);
        artist  = StringNormalizer.normalize(artist);

        try {
            // Only spaces are escaped, and every other character goes into the URL unchanged.
            title   = title.replace(" ", "%20");
            artist  = artist.replace(" ", "%20");

            // "%1s" is a width-1 string, not an argument index, so the arguments fill in order:
            // artist first, then title.
            String url      = String.format("http://lyrics.wikia.com/api.php?action=lyrics&fmt=json&func=getSong&artist=%1s&song=%1s", artist, title);
            URL    apiUrl   = new URL(url);

            // Get lyric url
            String response = readText(apiUrl);
            // Stripping the "song = " prefix leaves text that JSONObject can parse.
            JSONObject obj  = new JSONObject(response.replace("song = ", ""));
            String pageUrl  = obj.getString("url");
            if (pageUrl.endsWith("action=edit")) {
                // No lyric for this song
                return "";
            }

            // Read lyric
            URL lyricPageUrl    = new URL(pageUrl);
            String lyricPage    = readText(lyricPageUrl);
            String lyric        = parseLyricBox(lyricPage);
            // An empty lyric still gives one line, because splitting "" returns a single empty
            // string, so the file holds just "[00:00.00]" after the header.
            for (String s : lyric.split("\n")) {
                sb.append("[00:00.00]").append(s).append("\n");
            }

            File f  = new File(StorageConfig.settings.lyricDir.getPath() + File.separator + fname + ".lrc");
            AppUtils.writeFile(f, sb.toString(), "UTF-8");

            return f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
