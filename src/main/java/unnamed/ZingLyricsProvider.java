/*
 * Looks up a song on a music service's song-info API by normalized title and artist. It then
 * downloads the file named by the reply's lyrics_file URL, byte for byte, into the lyric directory
 * as mp3Path plus ".lrc". The request headers carry a version code, a device id and, when the
 * application instance exists, the Android ID. The method returns the saved file's absolute path,
 * or an empty string when lyrics_file is absent or empty or when any step throws.
 */
package unnamed;

import android.provider.Settings;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.lanletor.media.MomoApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONObject;

public class ZingLyricsProvider implements LyricProvider {
    @Override
    public final String fetchLyric(String mp3Path, String title, String artist) {
        try {
            Map<String, String> params = new ArrayMap<>(2);

            // If normalization throws, the raw title and artist are used instead.
            try {
                title = StringNormalizer.normalize(title);
                artist = StringNormalizer.normalize(artist);
            } catch (Exception e) {

            }

            params.put("title", URLEncoder.encode(title, "utf-8"));
            params.put("artist", URLEncoder.encode(artist, "utf-8"));

            String url = "http://api.mp3.zing.vn/api/mobile/sync/getsonginfo?requestdata=REQUEST_DATA";
            String query = AppUtils.buildQuery(params);

            // The query built from the encoded title and artist takes the place of the
            // REQUEST_DATA placeholder.
            url = url.replace("REQUEST_DATA", query);

            URL urlObj = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
            connection.setRequestProperty("version-code", "37101");
            connection.setRequestProperty("device-id", "YOUR_DEVICE_ID");
            if (MomoApplication.getInstance() != null) {
                connection.setRequestProperty("zdevice-id", Settings.Secure.getString(MomoApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
            }

            // The response code is not checked; for an error status, HttpURLConnection throws
            // here, and the outer catch returns an empty string.
            InputStream inputStream = connection.getInputStream();
            JSONObject object;
            try {
                InputStreamReader isr = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
                BufferedReader reader = new BufferedReader(isr);
                object = new JSONObject(AppUtils.readAll(reader));
            } finally {
                AppUtils.closeQuietly(inputStream);
            }

            if (!object.has("lyrics_file")) {
                return "";
            }

            if (TextUtils.isEmpty(object.getString("lyrics_file"))) {
                return "";
            }

            File lyricFile = new File(StorageConfig.settings.lyricDir.getPath() + File.separator + mp3Path + ".lrc");

            URL lyricUrl;
            InputStream in = null;
            FileOutputStream out = null;
            lyricUrl = new URL(object.getString("lyrics_file"));
            try {
                in = lyricUrl.openStream();
                // An existing path must be a writable file; otherwise the parent directories are
                // created, and mkdirs returning false is accepted when the directory already
                // exists.
                if (lyricFile.exists()) {
                    if (lyricFile.isDirectory()) {
                        throw new IOException("File '" + lyricFile + "' exists but is a directory");
                    }

                    if (!lyricFile.canWrite()) {
                        throw new IOException("File '" + lyricFile + "' cannot be written to");
                    }
                } else {
                    File parent = lyricFile.getParentFile();
                    if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
                        throw new IOException("Directory '" + parent + "' could not be created");
                    }
                }

                // Passing false overwrites, rather than appends to, any earlier lyric file.
                out = new FileOutputStream(lyricFile, false);
                byte[] buffer = new byte[4096];
                long count = AppUtils.copy(in, out, buffer);
                if (count <= Integer.MAX_VALUE) {
                    int n = (int) count;
                }
                // Closing here lets a close failure reach the outer catch and return an empty
                // string; the finally block closes quietly only on paths that threw earlier.
                out.close();
            } finally {
                if (out != null) {
                    AppUtils.closeQuietly(out);
                }
                if (in != null) {
                    AppUtils.closeQuietly(in);
                }
            }

            return lyricFile.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
