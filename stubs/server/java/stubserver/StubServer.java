/*
 * Stand-in for the app's HTTP backend, which can't be had here. It answers the paths of
 * http/api/Apiservice.java in the envelope the app reads ({code: 1 = success, msg, data}) from
 * state it keeps in memory, seeded from stubs/server/data/seed.json. Runs by itself
 * (main; port from the system property stub.port, default 8866) or in-process for tests and the start.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: gets the parsed request (with the user when the token is valid), returns the reply
     * (a String is sent as an HTML page). */
    public interface Handler {
        Object handle(Req req) throws Fail;
    }

    /** Thrown by a handler to answer {code, msg}. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(0, msg);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private HttpServer http;
    public final Store store;
    /** The areas other areas (and tests) read from. */
    TradeApi trade;
    MeApi me;
    public WalletApi wallets;

    public StubServer() {
        store = new Store(this);
        // each area of the app registers its endpoints
        new AccountApi(this).register();
        new CommonApi(this).register();
        new ContentApi(this).register();
        (trade = new TradeApi(this)).register();
        new OrderApi(this).register();
        new TrainingApi(this).register();
        (me = new MeApi(this)).register();
        (wallets = new WalletApi(this)).register();
        new WaybillApi(this).register();
        new ReportApi(this).register();
        new BackgroundApi(this).register();
    }

    /** Registers an endpoint that answers anyone. */
    public void open(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
        needsUser.put(path.toLowerCase(), false);
    }

    /** Registers an endpoint that needs a logged-in user (else code 401). */
    public void user(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
        needsUser.put(path.toLowerCase(), true);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's setting (system property youcar.api.url) points at. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/uploads/")) {
                Path f = store.uploadDir.resolve(path.substring("/uploads/".length()).replace("/", ""));
                if (Files.isRegularFile(f)) {
                    send(ex, 200, Files.readAllBytes(f), "application/octet-stream");
                } else {
                    send(ex, 404, new byte[0], "text/plain");
                }
                return;
            }
            Handler h = routes.get(path.toLowerCase());
            if (h == null) {
                send(ex, 404, ("no such path " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Req req = new Req(ex, store);
            Object reply;
            if (needsUser.get(path.toLowerCase()) && req.user == null) {
                reply = envelope(401, "请登录后操作", null);
            } else {
                try {
                    reply = h.handle(req);
                } catch (Fail f) {
                    reply = envelope(f.code, f.getMessage(), null);
                }
            }
            if (reply instanceof String) {
                send(ex, 200, ((String) reply).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** A success answer. */
    public static Map<String, Object> ok(String msg, Object data) {
        return envelope(1, msg, data);
    }

    public static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("stub.port", "8866"));
        StubServer s = new StubServer().start(port);
        System.out.println("stub backend at " + s.url() + " (set youcar.api.url to it)");
    }
}
