/*
 * Finds a lyric in two network steps: fetchLyric sends the normalized title and artist to a search
 * endpoint and reads the first lyric id from the XML reply through a SAX handler.
 * downloadBaiduLyric then fetches that id's .lrc text and saves it in the lyric directory. The
 * result is the saved file's absolute path, or an empty string when the search or download fails
 * or finds nothing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class BaiduLyricsProvider implements LyricProvider {
    public BaiduLyricsProvider() {
        super();
    }

    /**
     * Returns the written file's absolute path, or an empty string for id -1, an empty download or
     * any IOException.
     */
    private static String downloadBaiduLyric(String fileName, int lyricId) {
        File lyricFile;
        String lyricPath = "";
        if(lyricId == -1) {
            return lyricPath;
        }

        // Lyric files are grouped by the id divided by 100, so id 12345 resolves to folder 123 and
        // file 12345.lrc.
        String lyricUrl = new StringBuilder("http://box.zhangmen.baidu.com/bdlrc/").append(lyricId / 100).append("/").append(lyricId).append(".lrc").toString();

        InputStream inputStream = null;
        try {
            URL url = new URL(lyricUrl);
            inputStream = url.openStream();

            // The download is decoded as GB2312 and saved below as UTF-8.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "GB2312"));
            String content = AppUtils.readAll(bufferedReader);

            // An empty download writes no file and leaves the path empty.
            if(TextUtils.isEmpty(content)) {
            }
            else {
                lyricFile = new File(new StringBuilder().append(StorageConfig.instance.lyricDir.getPath()).append(File.separator).append(fileName).append(".lrc").toString());
                AppUtils.writeText(lyricFile, content, "UTF-8");
                lyricPath = lyricFile.getAbsolutePath();
            }
        }
        catch(IOException e) {
            e.printStackTrace();
            return lyricPath;
        }
        finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                }
                catch(IOException ignored) {
                }
            }
        }

        return lyricPath;
    }

    /**
     * Title and artist are normalized, then URL-encoded so spaces and symbols survive inside the
     * query string.
     */
    @Override
    public final String fetchLyric(String fileName, String title, String artist) {
        String normalizedTitle = StringNormalizer.normalize(title);
        String normalizedArtist = StringNormalizer.normalize(artist);
        String lyricPath = "";
        int lyricId;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            String encodedTitle = URLEncoder.encode(normalizedTitle, "utf-8");
            String encodedArtist = URLEncoder.encode(normalizedArtist, "utf-8");
            connection = (HttpURLConnection)new URL("http://box.zhangmen.baidu.com/x?op=12&count=1&title={_title_}$${_artist_}$$$$".replace("{_title_}", encodedTitle).replace("{_artist_}", encodedArtist)).openConnection();
            connection.setReadTimeout(10000);
            // Any status other than 200 ends the search with an empty path, and the finally block
            // still closes the connection.
            if(connection.getResponseCode() != 200) {
                return "";
            }

            connection.connect();
            BaiduSearchResult searchResult = new BaiduSearchResult();
            inputStream = connection.getInputStream();
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            BaiduLyricHandler handler = new BaiduLyricHandler(searchResult);
            parser.parse(inputStream, handler);
            inputStream.close();
            // Only the first id is used; a reply with no matches gives -1, which the download step
            // turns into an empty path.
            lyricId = handler.count == 0 ? -1 : handler.lyricIds.get(0).intValue();
            connection.disconnect();
        }
        catch(Exception e) {
            // Parser, network and encoding errors all yield an empty path, and no download is
            // attempted.
            return lyricPath;
        }
        finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                }
                catch(IOException ignored) {
                }
            }
            if(connection != null) {
                connection.disconnect();
            }
        }

        lyricPath = downloadBaiduLyric(fileName, lyricId);
        return lyricPath;
    }
}
