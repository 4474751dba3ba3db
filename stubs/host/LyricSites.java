/*
 * Stand-in for the lyric providers the app asks (Musixmatch apic and www, Zing, TTPod, Baidu, Wikia): one handler
 * per host of WebServer, answering from the data folder's lyrics/<artist> - <title>.lrc / .txt in each provider's
 * reply format (MusixmatchSubtitleProvider, MusixmatchLyricsProvider, MusixmatchLyricsApi, ZingLyricsProvider,
 * TtpodLyricsProvider, BaiduLyricsProvider, WikiaLyricsProvider).
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LyricSites {
    private LyricSites() {
    }

    /** One song of lyrics/: its artist and title (from the file name) and its .lrc and .txt files. */
    private static final class Song {
        String artist, title, name;
        File lrc, txt;

        /** The plain text: the .txt, else the .lrc without its time and ID tags. */
        String plain() throws IOException {
            if (txt != null) {
                return WebServer.text(txt);
            }
            StringBuilder out = new StringBuilder();
            for (String line : WebServer.text(lrc).split("\r?\n")) {
                if (!line.matches("\\[[a-zA-Z]+:.*]\\s*")) {
                    out.append(line.replaceAll("^(\\[[^]]*])+", "").trim()).append("\n");
                }
            }
            return out.toString().trim();
        }
    }

    private static List<Song> songs() {
        List<Song> songs = new ArrayList<Song>();
        File[] files = new File(WebServer.data(), "lyrics").listFiles();
        if (files == null) {
            return songs;
        }
        Arrays.sort(files);
        for (File f : files) {
            String n = f.getName(), lower = n.toLowerCase(Locale.ROOT);
            int dash = n.indexOf(" - ");
            if (dash < 0 || !(lower.endsWith(".lrc") || lower.endsWith(".txt"))) {
                continue;
            }
            String name = n.substring(0, n.length() - 4);
            Song song = null;
            for (Song s : songs) {
                if (s.name.equals(name)) {
                    song = s;
                }
            }
            if (song == null) {
                song = new Song();
                song.name = name;
                song.artist = name.substring(0, dash);
                song.title = name.substring(dash + 3);
                songs.add(song);
            }
            if (lower.endsWith(".lrc")) {
                song.lrc = f;
            } else {
                song.txt = f;
            }
        }
        return songs;
    }

    private static Song song(String artist, String title) {
        for (Song s : songs()) {
            if (WebServer.key(s.artist).equals(WebServer.key(artist)) && WebServer.key(s.title).equals(WebServer.key(title))) {
                return s;
            }
        }
        return null;
    }

    private static Song named(String name) {
        for (Song s : songs()) {
            if (WebServer.key(s.name).equals(WebServer.key(name))) {
                return s;
            }
        }
        return null;
    }

    private static JsonObject obj(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static JsonObject obj(String name, String value) {
        return obj(name, new JsonPrimitive(value));
    }

    /** Musixmatch's envelope: {"message":{"header":{"status_code":..},"body":..}}, body "" when not found. */
    private static JsonObject musixmatch(int status, JsonElement body) {
        JsonObject message = obj("header", obj("status_code", new JsonPrimitive(status)));
        message.add("body", body == null ? new JsonPrimitive("") : body);
        return obj("message", message);
    }

    /** https://apic.musixmatch.com/ws/1.1/macro.subtitles.get?q_artist=&q_track=: the track's subtitles and lyrics. */
    static void musixmatchApic(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/ws/1.1/macro.subtitles.get")) {
            WebServer.sendJson(ex, 404, musixmatch(404, null));
            return;
        }
        Map<String, String> q = WebServer.query(ex);
        Song song = song(q.get("q_artist"), q.get("q_track"));
        JsonObject calls = new JsonObject();
        calls.add("track.lyrics.get", song == null ? musixmatch(404, null)
                : musixmatch(200, obj("lyrics", obj("lyrics_body", song.plain()))));
        JsonArray subtitles = new JsonArray();
        if (song != null && song.lrc != null) {
            subtitles.add(obj("subtitle", obj("subtitle_body", WebServer.text(song.lrc))));
        }
        calls.add("track.subtitles.get", subtitles.size() == 0 ? musixmatch(404, null)
                : musixmatch(200, obj("subtitle_list", subtitles)));
        WebServer.sendJson(ex, 200, musixmatch(200, obj("macro_calls", calls)));
    }

    /**
     * https://www.musixmatch.com/ws/1.1/macro.search?q=&page_size=: the songs whose artist and title hold every word
     * of q; .../track.lyrics.get?commontrack_vanity_id=: a found song's plain lyrics (its id is its file name).
     */
    static void musixmatchWww(HttpExchange ex) throws IOException {
        Map<String, String> q = WebServer.query(ex);
        String path = ex.getRequestURI().getPath();
        if (path.equals("/ws/1.1/macro.search")) {
            int size = q.containsKey("page_size") ? Integer.parseInt(q.get("page_size")) : 10;
            JsonArray list = new JsonArray();
            for (Song s : songs()) {
                boolean all = true;
                for (String word : String.valueOf(q.get("q")).split("\\s+")) {
                    all &= WebServer.key(s.artist + s.title).contains(WebServer.key(word));
                }
                if (all && list.size() < size) {
                    JsonObject track = obj("track_name", s.title);
                    track.addProperty("artist_name", s.artist);
                    track.addProperty("commontrack_vanity_id", s.name);
                    list.add(obj("track", track));
                }
            }
            WebServer.sendJson(ex, 200, musixmatch(200, obj("macro_result_list", obj("track_list", list))));
        } else if (path.equals("/ws/1.1/track.lyrics.get")) {
            Song song = named(String.valueOf(q.get("commontrack_vanity_id")));
            WebServer.sendJson(ex, 200, song == null ? musixmatch(404, null)
                    : musixmatch(200, obj("lyrics", obj("lyrics_body", song.plain()))));
        } else {
            WebServer.sendJson(ex, 404, musixmatch(404, null));
        }
    }

    /**
     * http://api.mp3.zing.vn/api/mobile/sync/getsonginfo?requestdata={"title":..,"artist":..} (values URL-encoded):
     * the song's info with lyrics_file, the address of its .lrc (/lyrics/<file name>.lrc, served here too).
     */
    static void zing(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/lyrics/")) {
            Song song = named(path.substring(8).replaceAll("\\.lrc$", ""));
            WebServer.sendFile(ex, song == null ? null : song.lrc);
            return;
        }
        Song song = null;
        if (path.equals("/api/mobile/sync/getsonginfo")) {
            JsonObject request = JsonParser.parseString(WebServer.query(ex).get("requestdata")).getAsJsonObject();
            song = song(WebServer.decode(request.get("artist").getAsString()), WebServer.decode(request.get("title").getAsString()));
        }
        if (song == null || song.lrc == null) {
            JsonObject error = obj("msg", "song not found");
            error.addProperty("err", -1);
            WebServer.sendJson(ex, 200, error);
            return;
        }
        JsonObject info = obj("title", song.title);
        info.addProperty("artist", song.artist);
        info.addProperty("lyrics_file", "http://api.mp3.zing.vn/lyrics/" + WebServer.url(song.name) + ".lrc");
        WebServer.sendJson(ex, 200, info);
    }

    /** http://lp.music.ttpod.com/lrc/down?artist=&title=: {"data":{"lrc":..}}, the lrc carrying its [ti:] tag. */
    static void ttpod(HttpExchange ex) throws IOException {
        Map<String, String> q = WebServer.query(ex);
        Song song = ex.getRequestURI().getPath().equals("/lrc/down") ? song(q.get("artist"), q.get("title")) : null;
        if (song == null || song.lrc == null) {
            JsonObject error = obj("msg", "lrc not found");
            error.addProperty("code", 0);
            WebServer.sendJson(ex, 404, error);
            return;
        }
        String lrc = WebServer.text(song.lrc);
        if (!lrc.contains("[ti:")) {
            lrc = "[ti:" + song.title + "]\n[ar:" + song.artist + "]\n" + lrc;
        }
        JsonObject reply = obj("data", obj("lrc", lrc));
        reply.addProperty("code", 1);
        WebServer.sendJson(ex, 200, reply);
    }

    /**
     * http://box.zhangmen.baidu.com/x?op=12&count=1&title=<title>$$<artist>$$$$: XML with count and the lrcid of the
     * song's .lrc; /bdlrc/<lrcid/100>/<lrcid>.lrc: that lrc in GB2312. The lrcid is the .lrc's place in lyrics/.
     */
    static void baidu(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        List<Song> timed = new ArrayList<Song>();
        for (Song s : songs()) {
            if (s.lrc != null) {
                timed.add(s);
            }
        }
        if (path.startsWith("/bdlrc/")) {
            int id = path.matches("/bdlrc/\\d+/\\d+\\.lrc") ? Integer.parseInt(path.replaceAll(".*/|\\.lrc", "")) : 0;
            if (id < 1 || id > timed.size() || !path.equals("/bdlrc/" + id / 100 + "/" + id + ".lrc")) {
                WebServer.send(ex, 404, "text/plain", "not found");
                return;
            }
            WebServer.send(ex, 200, "text/plain; charset=gb2312", WebServer.text(timed.get(id - 1).lrc).getBytes(Charset.forName("GB2312")));
            return;
        }
        String raw = String.valueOf(ex.getRequestURI().getRawQuery()).replaceAll("^.*\\btitle=", "").replaceAll("&.*", "");
        String[] parts = raw.split("\\$\\$");
        Song song = path.equals("/x") && parts.length >= 2 ? song(WebServer.decode(parts[1]), WebServer.decode(parts[0])) : null;
        int id = 0;
        for (int i = 0; song != null && i < timed.size(); i++) {
            id = timed.get(i).name.equals(song.name) ? i + 1 : id;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<result>\n");
        if (id == 0) {
            xml.append("<count>0</count>\n");
        } else {
            xml.append("<count>1</count>\n<url>\n<lrcid>").append(id).append("</lrcid>\n</url>\n");
        }
        WebServer.send(ex, 200, "text/xml", xml.append("</result>\n").toString());
    }

    /**
     * http://lyrics.wikia.com/api.php?action=lyrics&fmt=json&func=getSong&artist=&song=: "song = {...}" whose url is
     * the song's page, or an edit page when there is no such song; /<Artist>:<Title>: the page, its lyricbox holding
     * the lyrics as numeric entities with <br /> between lines.
     */
    static void wikia(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/api.php")) {
            Map<String, String> q = WebServer.query(ex);
            Song song = song(q.get("artist"), q.get("song"));
            JsonObject reply = obj("artist", String.valueOf(q.get("artist")));
            reply.addProperty("song", String.valueOf(q.get("song")));
            if (song == null) {
                reply.addProperty("lyrics", "Not found");
                reply.addProperty("url", "http://lyrics.wikia.com/index.php?title="
                        + WebServer.url((q.get("artist") + ":" + q.get("song")).replace(' ', '_')) + "&action=edit");
            } else {
                String plain = song.plain();
                reply.addProperty("lyrics", plain.length() > 100 ? plain.substring(0, 100) + "[...]" : plain);
                reply.addProperty("url", "http://lyrics.wikia.com/" + WebServer.url((song.artist + ":" + song.title).replace(' ', '_')));
            }
            WebServer.send(ex, 200, "text/javascript", "song = " + reply);
            return;
        }
        String page = path.substring(1).replace('_', ' ');
        int colon = page.indexOf(':');
        Song song = colon < 0 ? null : song(page.substring(0, colon), page.substring(colon + 1));
        if (song == null) {
            WebServer.send(ex, 404, "text/html", "<html><body>There is currently no text in this page.</body></html>");
            return;
        }
        StringBuilder box = new StringBuilder();
        for (char c : song.plain().replace("\r", "").toCharArray()) {
            box.append(c == '\n' ? "<br />" : "&#" + (int) c + ";");
        }
        WebServer.send(ex, 200, "text/html", "<html><head><title>" + song.artist + ":" + song.title
                + "</title></head><body><div class='lyricbox'>" + box + "<!--\nlyrics end\n--></div></body></html>\n");
    }
}
