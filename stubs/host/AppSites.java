/*
 * Stand-in for the app's own servers: the feedback endpoints (FeedbackActivity, FeedbackFragment), the update and
 * remote-config check (AppUpdate, read as UpdateInfo), device tracking (DeviceTrackingTask) and the theme list and
 * download (OnlineThemeFragment, ThemeDownloadTask): one handler per host of WebServer. What is posted or reported
 * is recorded (WebServer.record); the rest is answered from the data folder's update.json and themes/.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

final class AppSites {
    private AppSites() {
    }

    /** A POST to path is recorded and acknowledged; anything else is not found. */
    private static void post(HttpExchange ex, String path, String body) throws IOException {
        if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals(path)) {
            WebServer.send(ex, 404, "text/plain", "not found");
            return;
        }
        WebServer.record(ex, body);
        WebServer.send(ex, 200, "application/json", "{}");
    }

    /** https://api.example/user/feedback: FeedbackActivity's JSON post. */
    static void userFeedback(HttpExchange ex) throws IOException {
        post(ex, "/user/feedback", WebServer.body(ex));
    }

    /** https://feedback.example/feedback/app: FeedbackFragment's form post (data=<json>), recorded decoded. */
    static void appFeedback(HttpExchange ex) throws IOException {
        Map<String, String> form = WebServer.form(WebServer.body(ex));
        post(ex, "/feedback/app", form.containsKey("data") ? form.get("data") : "");
    }

    /**
     * http://tracking.example/device/last?userId=: recorded. POST /device/register (AppUtils.trackDevice's form):
     * recorded, and the device is answered as registered ({"msg": "registered"}, what MomoApplication checks).
     */
    static void tracking(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().equals("/device/register") && ex.getRequestMethod().equals("POST")) {
            WebServer.record(ex, WebServer.body(ex));
            WebServer.send(ex, 200, "application/json", "{\"msg\":\"registered\"}");
            return;
        }
        if (!ex.getRequestURI().getPath().equals("/device/last")) {
            WebServer.send(ex, 404, "text/plain", "not found");
            return;
        }
        WebServer.record(ex, "");
        WebServer.send(ex, 200, "application/json", "{}");
    }

    /**
     * https://updates.example/app/update?pkg=&version=&sourceId=: update.json, with needUpdate set when its "version"
     * (the latest version code) is above the version asked about; not found without update.json.
     */
    static void update(HttpExchange ex) throws IOException {
        File config = new File(WebServer.data(), "update.json");
        if (!ex.getRequestURI().getPath().equals("/app/update") || !config.isFile()) {
            WebServer.send(ex, 404, "text/plain", "not found");
            return;
        }
        JsonObject reply = JsonParser.parseString(WebServer.text(config)).getAsJsonObject();
        String version = WebServer.query(ex).get("version");
        if (reply.has("version") && version != null && version.matches("\\d+")) {
            reply.addProperty("needUpdate", reply.get("version").getAsInt() > Integer.parseInt(version));
        }
        WebServer.sendJson(ex, 200, reply);
    }

    /**
     * https://themes.example/themes: every theme of themes/free and themes/premium ({"themeId", "imgPreview",
     * "free"}); /themes/<id>: the theme file; /themes/<id>/preview: its preview picture.
     */
    static void themes(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonArray list = new JsonArray();
        for (String kind : new String[]{"free", "premium"}) {
            File[] files = new File(WebServer.data(), "themes/" + kind).listFiles();
            if (files == null) {
                continue;
            }
            Arrays.sort(files);
            for (File f : files) {
                String n = f.getName(), id = n.contains(".") ? n.substring(0, n.lastIndexOf('.')) : n;
                if (n.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g)")) {
                    continue;
                }
                if (path.equals("/themes/" + id)) {
                    WebServer.sendFile(ex, f);
                    return;
                }
                if (path.equals("/themes/" + id + "/preview")) {
                    WebServer.sendFile(ex, WebServer.find("themes/" + kind, id, ".png", ".jpg", ".jpeg"));
                    return;
                }
                JsonObject theme = new JsonObject();
                theme.addProperty("themeId", id);
                theme.addProperty("imgPreview", "https://themes.example/themes/" + WebServer.url(id) + "/preview");
                theme.addProperty("free", kind.equals("free"));
                list.add(theme);
            }
        }
        if (path.matches("/themes/?")) {
            WebServer.sendJson(ex, 200, list);
        } else {
            WebServer.send(ex, 404, "text/plain", "not found");
        }
    }
}
