/*
 * Stand-in for the servers the app talks to that can't be had here (lyric providers, last.fm, Spotify, SoundCloud,
 * the feedback, update/remote-config, tracking and theme endpoints). Not part of the app: the test host starts it.
 * One local HTTP(S) server answers every request the code sends, in the format the code parses, from a data folder:
 *
 *   lyrics/<artist> - <title>.lrc   timed lyrics (Musixmatch subtitles, TTPod, Zing, Baidu)
 *   lyrics/<artist> - <title>.txt   plain lyrics (Musixmatch lyrics and search, Wikia); else the .lrc without its tags
 *   artists/<artist>.txt            biography (last.fm artist.getInfo)
 *   artists/<artist>.jpg|.png       picture (last.fm artist.getInfo, Spotify artist search)
 *   music/**.mp3                    tagged audio (SoundCloud track search, artwork and stream)
 *   update.json                     the update check's reply (UpdateInfo); "version" is the latest version code
 *   themes/free|premium/<id>.apk    theme files, with <id>.png|.jpg as preview (theme list and download)
 *   posted.log                      written: one line per feedback post or tracking call (see posted())
 *
 * Names match ignoring case, spaces and punctuation. The hosts are pointed at 127.0.0.N by the run's hosts file
 * (-Djdk.net.hosts.file); http is served on port 80, https on 443 with a self-signed certificate made at start and
 * written to the trust store the run names (-Djavax.net.ssl.trustStore).
 */
package host;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WebServer {
    /** The https names the certificate covers (the app's https URLs). */
    static final String[] HTTPS_HOSTS = {"apic.musixmatch.com", "www.musixmatch.com", "api.spotify.com",
            "api.example", "feedback.example", "updates.example", "themes.example"};

    /** The system property naming the data folder of the running server (one per JVM, whatever the class loader). */
    private static final String DATA = "host.server.data";
    private static final Map<String, HttpHandler> HOSTS = new HashMap<String, HttpHandler>();

    static {
        HOSTS.put("apic.musixmatch.com", LyricSites::musixmatchApic);
        HOSTS.put("www.musixmatch.com", LyricSites::musixmatchWww);
        HOSTS.put("api.mp3.zing.vn", LyricSites::zing);
        HOSTS.put("lp.music.ttpod.com", LyricSites::ttpod);
        HOSTS.put("box.zhangmen.baidu.com", LyricSites::baidu);
        HOSTS.put("lyrics.wikia.com", LyricSites::wikia);
        HOSTS.put("ws.audioscrobbler.com", MusicSites::lastFm);
        HOSTS.put("api.spotify.com", MusicSites::spotify);
        HOSTS.put("api.soundcloud.com", MusicSites::soundCloud);
        HOSTS.put("api.example", AppSites::userFeedback);
        HOSTS.put("feedback.example", AppSites::appFeedback);
        HOSTS.put("updates.example", AppSites::update);
        HOSTS.put("tracking.example", AppSites::tracking);
        HOSTS.put("themes.example", AppSites::themes);
    }

    private WebServer() {
    }

    /**
     * Starts the server once per JVM and (again each call) has it answer from dataDir. The running server is known by
     * a system property, as Robolectric loads this class again in each of its sandboxes.
     */
    public static synchronized void start(File dataDir) throws Exception {
        if (System.getProperty(DATA) == null) {
            listen();
        }
        System.setProperty(DATA, dataDir.getAbsolutePath());
    }

    static File data() {
        return new File(System.getProperty(DATA));
    }

    /** What was posted (feedback) or reported (tracking) to the server, in order: "METHOD url body" (posted.log). */
    public static List<String> posted() throws IOException {
        File log = new File(data(), "posted.log");
        return log.isFile() ? Files.readAllLines(log.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
    }

    private static void listen() throws Exception {
        // A lookup whose thread is interrupted (a cancelled AsyncTask) fails reading the hosts file; the JVM would
        // then remember that name as unknown for 10 s, failing the app's next requests to it: remember no failure.
        java.security.Security.setProperty("networkaddress.cache.negative.ttl", "0");
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "host-server");
            t.setDaemon(true);
            return t;
        });
        // Each test JVM on this machine takes its own loopback address (127.0.0.N) for ports 80 and 443, and points
        // the hosts file of its run at it, so that runs side by side don't collide.
        for (int n = 1; ; n++) {
            InetAddress loopback = InetAddress.getByName("127.0.0." + n);
            ServerSocket front;
            HttpsServer https;
            try {
                front = new ServerSocket(80, 50, loopback);
            } catch (BindException e) {
                continue;
            }
            try {
                https = HttpsServer.create(new InetSocketAddress(loopback, 443), 50);
            } catch (BindException e) {
                front.close();
                continue;
            }
            pointHostsAt("127.0.0." + n);
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
            http.createContext("/", WebServer::dispatch);
            http.setExecutor(pool);
            http.start();
            front(front, loopback, http.getAddress().getPort(), pool);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            https.createContext("/", WebServer::dispatch);
            https.setExecutor(pool);
            https.start();
            return;
        }
    }

    /** Rewrites the run's hosts file (jdk.net.hosts.file) so that the named hosts are the given address. */
    private static void pointHostsAt(String address) throws IOException {
        File hosts = new File(System.getProperty("jdk.net.hosts.file"));
        StringBuilder out = new StringBuilder();
        for (String line : Files.readAllLines(hosts.toPath(), StandardCharsets.UTF_8)) {
            out.append(line.contains("localhost") ? line : line.replaceFirst("^127\\.0\\.0\\.\\d+ ", address + " "))
                    .append('\n');
        }
        Files.write(hosts.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A self-signed certificate for the https hosts, made with keytool; the certificate alone goes into the run's
     * trust store (javax.net.ssl.trustStore, or a temporary one that is then named there).
     */
    private static SSLContext tls() throws Exception {
        File dir = Files.createTempDirectory("host-tls").toFile();
        File keys = new File(dir, "keys.p12"), cert = new File(dir, "host.pem");
        String pass = UUID.randomUUID().toString();
        String trust = System.getProperty("javax.net.ssl.trustStore");
        if (trust == null) {
            trust = new File(dir, "trust.p12").getPath();
            System.setProperty("javax.net.ssl.trustStore", trust);
        }
        if (System.getProperty("javax.net.ssl.trustStorePassword") == null) {
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        }
        new File(trust).delete();
        new File(trust).getAbsoluteFile().getParentFile().mkdirs();
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : HTTPS_HOSTS) {
            san.append(",dns:").append(h);
        }
        keytool("-genkeypair", "-alias", "host", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=localhost", "-ext", san.toString(), "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", pass);
        keytool("-exportcert", "-rfc", "-alias", "host", "-file", cert.getPath(), "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", pass);
        keytool("-importcert", "-noprompt", "-alias", "host", "-file", cert.getPath(), "-storetype", "PKCS12",
                "-keystore", trust, "-storepass", System.getProperty("javax.net.ssl.trustStorePassword"));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, pass.toCharArray());
        }
        // The JVM's first TLS provider: under Robolectric that is Conscrypt, with which SunJSSE does not start.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        keys.delete();
        cert.delete();
        return ctx;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool");
        Collections.addAll(cmd, args);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
    }

    /**
     * Port 80. The JDK's HttpURLConnection sends a query as the code wrote it, and Zing's ({"title":...}) holds
     * characters com.sun.net.httpserver refuses (Android's client percent-encodes them): this front encodes them in
     * the request line, then relays the connection to the http server. Replies close the connection, so each
     * connection carries one request.
     */
    private static void front(final ServerSocket socket, final InetAddress address, final int port,
                              final ExecutorService pool) {
        pool.execute(() -> {
            while (true) {
                try {
                    final Socket client = socket.accept();
                    pool.execute(() -> relay(client, address, port, pool));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void relay(Socket client, InetAddress address, int port, ExecutorService pool) {
        try (Socket c = client; Socket server = new Socket(address, port)) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1 && b != '\n') {
                if (b > 0x7e || "\"{}|\\^`<>".indexOf(b) >= 0) {
                    line.writeBytes(String.format("%%%02X", b).getBytes(StandardCharsets.US_ASCII));
                } else {
                    line.write(b);
                }
            }
            line.write('\n');
            final OutputStream up = server.getOutputStream();
            up.write(line.toByteArray());
            pool.execute(() -> {
                try {
                    in.transferTo(up);
                    server.shutdownOutput();
                } catch (IOException ignored) {
                    // the other side closed
                }
            });
            server.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            HttpHandler h = HOSTS.get(host.toLowerCase(Locale.ROOT));
            if (h == null) {
                send(ex, 404, "text/plain", "no such host: " + host);
            } else {
                h.handle(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // ---- replies ----

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type.contains("charset") ? type : type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json", json.toString());
    }

    static void sendFile(HttpExchange ex, File f) throws IOException {
        if (f == null || !f.isFile()) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        send(ex, 200, type(f.getName()), Files.readAllBytes(f.toPath()));
    }

    static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
    }

    // ---- requests ----

    /** The query's parameters, decoded (UTF-8); a repeated name keeps its first value. */
    static Map<String, String> query(HttpExchange ex) {
        return form(ex.getRequestURI().getRawQuery());
    }

    static Map<String, String> form(String raw) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!params.containsKey(name)) {
                params.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** s as one part of a URL (spaces as %20). */
    static String url(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }

    static String body(HttpExchange ex) throws IOException {
        return new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Keeps what a client posted or reported, as a line of posted.log in the data folder. */
    static synchronized void record(HttpExchange ex, String body) throws IOException {
        String scheme = ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://";
        String line = ex.getRequestMethod() + " " + scheme + ex.getRequestHeaders().getFirst("Host")
                + ex.getRequestURI() + (body.length() > 0 ? " " + body.replace("\n", "\\n") : "") + "\n";
        try (OutputStream out = new FileOutputStream(new File(data(), "posted.log"), true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- the data folder ----

    /** A name as matched: lower case, letters and digits only ("AC/DC" and "ac dc" are the same). */
    static String key(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]", "");
    }

    /** The file in folder whose name without extension matches name and whose extension is one of exts. */
    static File find(String folder, String name, String... exts) {
        File[] files = new File(data(), folder).listFiles();
        if (files == null || key(name).isEmpty()) {
            return null;
        }
        for (String ext : exts) {
            for (File f : files) {
                String n = f.getName();
                if (n.toLowerCase(Locale.ROOT).endsWith(ext) && key(n.substring(0, n.length() - ext.length())).equals(key(name))) {
                    return f;
                }
            }
        }
        return null;
    }

    static String text(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
