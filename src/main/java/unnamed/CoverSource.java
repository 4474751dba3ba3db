package unnamed;

import com.lanletor.media.fm.SPArtist;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds cover images for a search text through Spotify's artist search, the image source the tag editor names
 * (EditTagActivity.searchSpotifyArtist).
 */
public final class CoverSource {
    public static CoverSource instance;

    /**
     * Returns the image URLs of the artists matching the query, best match first.
     */
    public final List<String> search(String query) throws Exception {
        URL url = new URL("https://api.spotify.com/v1/search?client_id=YOUR_SPOTIFY_CLIENT_ID&type=artist&q="
                + URLEncoder.encode(query, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        String body;
        try {
            body = AppUtils.readAll(new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8")));
        } finally {
            connection.disconnect();
        }
        List<String> covers = new ArrayList<>();
        SPArtist found = AppUtils.getJsonParser().fromJson(body, SPArtist.class);
        for (SPArtist.ListImage artist : found.getArtist().getItems()) {
            for (SPArtist.Image image : artist.getImages()) {
                covers.add(image.getUrl());
            }
        }
        return covers;
    }
}
