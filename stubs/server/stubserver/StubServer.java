/*
 * Local stand-in for the app's API server, for development and tests only. JDK HttpServer + Gson,
 * bound to 127.0.0.1; in-memory state (Backend) starting from seed.json, nothing persisted.
 *   java -cp gson-2.10.1.jar:<classes> stubserver.StubServer [port]   (default 8090)
 *   StubServer s = StubServer.start(0); s.baseUrl(); ...; s.stop();     (in-process; 0 = free port)
 * Files: -Dstubserver.seed (default stubs/server/seed.json, working-dir relative), -Dstubserver.video
 * (default sample.mp4 next to the seed). POST /client_v1/... always answers HTTP 200 with
 * {code,msg,data,request_id} (code 200 = success); params come from the query and a JSON body (any or
 * no Content-Type; body wins). GETs: /img/<name>.png, /files/<key>, /article/<id>, /video/sample.mp4,
 * /download/app.apk.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static volatile StubServer current;

    private final HttpServer http;
    private final Backend backend;
    private final Path video;
    private final byte[] png;

    private StubServer(HttpServer http, JsonObject seed, Path video) {
        this.http = http;
        this.backend = new Backend(seed);
        this.video = video;
        this.png = Base64.getDecoder().decode(seed.get("png_base64").getAsString());
        http.createContext("/", this::handle); // default executor: requests are handled one at a time
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[stubserver] listening on " + s.baseUrl());
    }

    /** Starts a fresh server (fresh state from the seed); port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        Path seed = Path.of(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        Path dir = seed.toAbsolutePath().getParent();
        Path video = Path.of(System.getProperty("stubserver.video", dir.resolve("sample.mp4").toString()));
        JsonObject json = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer s = new StubServer(http, json, video);
        http.start();
        current = s;
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (current == this) current = null;
    }

    // ---- test hooks (same JVM; act on the most recently started server) ----

    /** The server started last in this JVM, or null. */
    public static StubServer current() {
        return current;
    }

    /** Last code sent to this phone by verify/send-sms, or null. */
    public static String lastSmsCode(String phone) {
        return live().backend.lastSmsCode(phone);
    }

    /** Sets the T-coin balance of the user with this phone, else of the guest with this mask (created if new;
     *  an all-digit key that is not a known guest creates a phone user, found by a later login). */
    public static void setBalance(String phoneOrMask, String amount) {
        live().backend.setBalance(phoneOrMask, amount);
    }

    /** Balance of the user with this phone or guest mask, or null. */
    public static String balanceOf(String phoneOrMask) {
        return live().backend.balanceOf(phoneOrMask);
    }

    private static StubServer live() {
        StubServer s = current;
        if (s == null) throw new IllegalStateException("StubServer is not running");
        return s;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isBlank() ? baseUrl() : "http://" + host;
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/client_v1/")) {
                api(ex, path, body, base);
            } else {
                staticGet(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body, String base) throws IOException {
        int code = 200;
        String msg = "success";
        Object data = null;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Backend.ApiError(405, "请使用POST请求");
            Map<String, String> p = query(ex.getRequestURI().getRawQuery());
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement el;
                try {
                    el = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new Backend.ApiError(400, "请求体不是JSON");
                }
                if (!el.isJsonObject()) throw new Backend.ApiError(400, "请求体不是JSON对象");
                el.getAsJsonObject().entrySet().forEach(e -> p.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
            data = backend.call(path.substring("/client_v1/".length()), p);
        } catch (Backend.ApiError e) {
            code = e.code;
            msg = e.getMessage();
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", GSON.toJsonTree(data));
        env.addProperty("request_id", UUID.randomUUID().toString().replace("-", ""));
        System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> " + code + " " + msg);
        String out = GSON.toJson(env).replace("{base}", base);
        send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    private void staticGet(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes;
        if (path.startsWith("/img/") && name.endsWith(".png")) {
            send(ex, 200, "image/png", png);
        } else if (path.startsWith("/files/") && (bytes = backend.file(name)) != null) {
            boolean jpeg = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
            send(ex, 200, jpeg ? "image/jpeg" : "image/png", bytes);
        } else if (path.startsWith("/article/") && backend.articleHtml(name) != null) {
            send(ex, 200, "text/html; charset=utf-8", backend.articleHtml(name).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/video/sample.mp4") && Files.isRegularFile(video)) {
            send(ex, 200, "video/mp4", Files.readAllBytes(video));
        } else if (path.equals("/download/app.apk")) {
            send(ex, 200, "application/vnd.android.package-archive", "stand-in apk, not installable".getBytes());
        } else {
            send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
