/*
 * Stand-in for last.fm (artist.getInfo: bio and pictures), Spotify (artist search, for covers) and SoundCloud (track
 * search, artwork and stream): one handler per host of WebServer, answering from the data folder's artists/ and
 * music/ in the formats FMArtistInfo, SPArtist and SoundCloudResponse/SoundCloudTrack read.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.Mp3File;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers requests for three music services from the data folder. lastFm and spotify look up
 * artists/ by matched name through WebServer.find and artists(). soundCloud lists the mp3 files
 * under music/ through tracks() and reads their tags with mp3agic. A track's id is its position in
 * that sorted list, which is rebuilt on every request, so adding or removing files renumbers the
 * tracks. Each stream request raises the shared PLAYS count, and later listings report it as
 * playback_count.
 */
final class MusicSites {
    private static final String[] PICTURES = {".jpg", ".jpeg", ".png"};
    private static final String[] SIZES = {"small", "medium", "large", "extralarge", "mega", ""};
    /** Streams served per track file: the tracks' playback_count. */
    private static final Map<String, Integer> PLAYS = new HashMap<String, Integer>();

    private MusicSites() {
    }

    /** The artist names in artists/ (each from a bio or a picture). */
    private static List<String> artists() {
        List<String> names = new ArrayList<String>();
        File[] files = new File(WebServer.data(), "artists").listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                String n = f.getName();
                n = n.contains(".") ? n.substring(0, n.lastIndexOf('.')) : n;
                if (!names.contains(n)) {
                    names.add(n);
                }
            }
        }
        return names;
    }

    /**
     * http://ws.audioscrobbler.com/2.0?method=artist.getInfo&artist=&format=json: the artist's bio (content, and its
     * first paragraph as summary) and its picture in the six sizes; error 6 for an unknown artist.
     * /images/<file>: the picture.
     */
    static void lastFm(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            WebServer.sendFile(ex, WebServer.find("artists", path.substring(8).replaceAll("\\.[^.]*$", ""), PICTURES));
            return;
        }
        Map<String, String> q = WebServer.query(ex);
        JsonObject error = new JsonObject();
        // The real last.fm API also requires an api_key parameter and rejects calls without one;
        // this handler never reads one.
        if (!path.matches("/2\\.0/?") || !"artist.getinfo".equalsIgnoreCase(q.get("method"))) {
            error.addProperty("error", 3);
            error.addProperty("message", "Invalid Method - No method with that name in this package");
            WebServer.sendJson(ex, 400, error);
            return;
        }
        File bio = WebServer.find("artists", q.get("artist"), ".txt"), picture = WebServer.find("artists", q.get("artist"), PICTURES);
        if (bio == null && picture == null) {
            error.addProperty("error", 6);
            error.addProperty("message", "The artist you supplied could not be found");
            error.add("links", new JsonArray());
            WebServer.sendJson(ex, 200, error);
            return;
        }
        String name = (bio != null ? bio : picture).getName().replaceAll("\\.[^.]*$", "");
        JsonObject artist = new JsonObject();
        artist.addProperty("name", name);
        artist.addProperty("url", "http://www.last.fm/music/" + WebServer.url(name));
        JsonArray images = new JsonArray();
        for (String size : SIZES) {
            JsonObject image = new JsonObject();
            image.addProperty("#text", picture == null ? "" : "http://ws.audioscrobbler.com/images/" + WebServer.url(picture.getName()));
            image.addProperty("size", size);
            images.add(image);
        }
        artist.add("image", images);
        JsonObject about = new JsonObject();
        String text = bio == null ? "" : WebServer.text(bio).trim();
        String more = text.isEmpty() ? "" : " <a href=\"http://www.last.fm/music/" + WebServer.url(name) + "\">Read more on Last.fm</a>";
        about.addProperty("published", bio == null ? "" : new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(new Date(bio.lastModified())));
        about.addProperty("summary", text.split("\n\\s*\n")[0] + more);
        about.addProperty("content", text + more);
        artist.add("bio", about);
        JsonObject reply = new JsonObject();
        reply.add("artist", artist);
        WebServer.sendJson(ex, 200, reply);
    }

    /**
     * https://api.spotify.com/v1/search?type=artist&q=: the artists whose name holds q, each with its picture;
     * /images/<file>: the picture.
     */
    static void spotify(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            WebServer.sendFile(ex, WebServer.find("artists", path.substring(8).replaceAll("\\.[^.]*$", ""), PICTURES));
            return;
        }
        Map<String, String> q = WebServer.query(ex);
        // Spotify's Web API requires an access token for search, but this handler ignores any
        // Authorization header. It also ignores limit and offset and returns every match in one
        // reply, whereas Spotify pages its results.
        if (!path.equals("/v1/search") || q.get("q") == null || !"artist".equals(q.get("type"))) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 400);
            error.addProperty("message", q.get("q") == null ? "No search query" : "Bad search type field");
            JsonObject reply = new JsonObject();
            reply.add("error", error);
            WebServer.sendJson(ex, 400, reply);
            return;
        }
        JsonArray items = new JsonArray();
        for (String name : artists()) {
            if (WebServer.key(name).contains(WebServer.key(q.get("q")))) {
                JsonObject artist = new JsonObject();
                artist.addProperty("name", name);
                artist.addProperty("type", "artist");
                JsonArray images = new JsonArray();
                File picture = WebServer.find("artists", name, PICTURES);
                if (picture != null) {
                    JsonObject image = new JsonObject();
                    // Spotify's image objects also carry width and height; here only url is given.
                    image.addProperty("url", "https://api.spotify.com/images/" + WebServer.url(picture.getName()));
                    images.add(image);
                }
                artist.add("images", images);
                items.add(artist);
            }
        }
        JsonObject artists = new JsonObject();
        artists.add("items", items);
        artists.addProperty("total", items.size());
        JsonObject reply = new JsonObject();
        reply.add("artists", artists);
        WebServer.sendJson(ex, 200, reply);
    }

    /** The mp3 files under music/, in path order; a track's id is its place in this list, from 1. */
    private static List<File> tracks(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory()) {
                    tracks(f, out);
                } else if (f.getName().toLowerCase(Locale.ROOT).endsWith(".mp3")) {
                    out.add(f);
                }
            }
        }
        return out;
    }

    /**
     * http://api.soundcloud.com/tracks?q=&genres=&limit=&offset=[&linked_partitioning=1]: the tracks whose title,
     * artist or album holds q and whose genre is one of genres, as an array, or as {"collection", "next_href"} when
     * linked_partitioning is asked; /tracks/<id>/stream: the audio; /tracks/<id>/artwork-<size>.jpg: its cover.
     */
    static void soundCloud(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        List<File> files = tracks(new File(WebServer.data(), "music"), new ArrayList<File>());
        if (path.matches("/tracks/\\d+/(stream|artwork-.*)")) {
            int id = Integer.parseInt(path.split("/")[2]);
            File f = id >= 1 && id <= files.size() ? files.get(id - 1) : null;
            byte[] art = null;
            try {
                Mp3File mp3 = f == null ? null : new Mp3File(f);
                art = mp3 != null && mp3.hasId3v2Tag() ? mp3.getId3v2Tag().getAlbumImage() : null;
                if (art != null && path.contains("/artwork-")) {
                    WebServer.send(ex, 200, mp3.getId3v2Tag().getAlbumImageMimeType(), art);
                    return;
                }
            } catch (Exception e) {
                // not an mp3 the reader knows: no cover
            }
            if (f != null && path.endsWith("/stream")) {
                synchronized (PLAYS) {
                    PLAYS.put(f.getPath(), PLAYS.containsKey(f.getPath()) ? PLAYS.get(f.getPath()) + 1 : 1);
                }
                WebServer.sendFile(ex, f);
                return;
            }
            WebServer.send(ex, 404, "application/json", "{\"errors\":[{\"error_message\":\"404 - Not Found\"}]}");
            return;
        }
        if (!path.matches("/tracks/?")) {
            WebServer.send(ex, 404, "application/json", "{\"errors\":[{\"error_message\":\"404 - Not Found\"}]}");
            return;
        }
        // The real SoundCloud API expects a client_id or token with each request; none is checked
        // here.
        Map<String, String> q = WebServer.query(ex);
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 50;
        int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
        List<String> genres = new ArrayList<String>();
        for (String g : String.valueOf(q.get("genres")).split(",")) {
            genres.add(WebServer.key(g));
        }
        JsonArray found = new JsonArray();
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            String name = f.getName().replaceAll("\\.[^.]*$", ""), title = name, artist = "", album = "", genre = "";
            long duration = 0;
            boolean art = false;
            try {
                Mp3File mp3 = new Mp3File(f);
                duration = mp3.getLengthInMilliseconds();
                ID3v1 tag = mp3.hasId3v2Tag() ? mp3.getId3v2Tag() : mp3.getId3v1Tag();
                if (tag != null) {
                    title = tag.getTitle() != null && !tag.getTitle().trim().isEmpty() ? tag.getTitle().trim() : name;
                    artist = String.valueOf(tag.getArtist());
                    album = String.valueOf(tag.getAlbum());
                    genre = String.valueOf(tag.getGenreDescription());
                }
                if (mp3.hasId3v2Tag()) {
                    ID3v2 v2 = mp3.getId3v2Tag();
                    genre = v2.getGenreDescription() != null ? v2.getGenreDescription() : genre;
                    art = v2.getAlbumImage() != null;
                }
            } catch (Exception e) {
                // not an mp3 the reader knows: the file name stands for the title
            }
            if ((q.get("q") != null && !WebServer.key(title + " " + artist + " " + album).contains(WebServer.key(q.get("q"))))
                    || (q.get("genres") != null && !genres.contains(WebServer.key(genre)))) {
                continue;
            }
            String base = "http://api.soundcloud.com/tracks/" + (i + 1);
            JsonObject track = new JsonObject();
            track.addProperty("id", i + 1);
            track.addProperty("title", title);
            track.addProperty("duration", duration);
            track.addProperty("artwork_url", art ? base + "/artwork-large.jpg" : null);
            track.addProperty("stream_url", base + "/stream");
            synchronized (PLAYS) {
                track.addProperty("playback_count", PLAYS.containsKey(f.getPath()) ? PLAYS.get(f.getPath()) : 0);
            }
            // Real tracks report their actual number of likes; here the count is always 0.
            track.addProperty("likes_count", 0);
            found.add(track);
        }
        JsonArray page = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) {
            page.add(found.get(i));
        }
        if (!"1".equals(q.get("linked_partitioning"))) {
            WebServer.sendJson(ex, 200, page);
            return;
        }
        JsonObject reply = new JsonObject();
        reply.add("collection", page);
        if (offset + limit < found.size()) {
            q.put("offset", String.valueOf(offset + limit));
            StringBuilder next = new StringBuilder("http://api.soundcloud.com/tracks?");
            for (Map.Entry<String, String> e : q.entrySet()) {
                next.append(next.charAt(next.length() - 1) == '?' ? "" : "&").append(WebServer.url(e.getKey())).append('=').append(WebServer.url(e.getValue()));
            }
            reply.addProperty("next_href", next.toString());
        }
        WebServer.sendJson(ex, 200, reply);
    }
}
