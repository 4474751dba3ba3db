package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds album cover images for a search text through the iTunes Search API (no key needed).
 */
public final class CoverSource {
    public static CoverSource instance;

    /**
     * Returns the URLs of 600x600 covers of the albums matching the query, best match first.
     */
    public final List<String> search(String query) throws Exception {
        URL url = new URL("https://itunes.apple.com/search?media=music&entity=album&limit=30&term="
                + URLEncoder.encode(query, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        String body;
        try {
            body = AppUtils.readAll(new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8")));
        } finally {
            connection.disconnect();
        }
        JSONArray results = new JSONObject(body).getJSONArray("results");
        List<String> covers = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            String artwork = results.getJSONObject(i).optString("artworkUrl100", null);
            if (artwork != null) {
                covers.add(artwork.replace("100x100", "600x600"));
            }
        }
        return covers;
    }
}
