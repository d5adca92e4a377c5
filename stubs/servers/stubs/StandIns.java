// Starts the stand-ins for the app's two servers (market data, broker backend) and points the app's settings at them.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * start() runs both stand-ins once per JVM on free ports of 127.0.0.1 and sets the system
 * properties network/ApiClient reads: brokingapp.market.url and brokingapp.broker.url. The ports
 * are also kept in the property stubs.standins.ports, so a copy of this class in another class
 * loader of the same JVM reuses the running servers instead of starting a second pair.
 * Also holds the small HTTP/JSON helpers both servers share.
 */
public final class StandIns {
    public static final String MARKET_URL = "brokingapp.market.url", BROKER_URL = "brokingapp.broker.url";
    private static final String PORTS = "stubs.standins.ports";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer market, broker;

    private StandIns() {}

    public static synchronized void start() {
        synchronized (System.class) {
            String ports = System.getProperty(PORTS);
            if (ports == null) {
                market = MarketDataServer.start(0);
                broker = BrokerServer.start(0);
                ports = market.getAddress().getPort() + "," + broker.getAddress().getPort();
                System.setProperty(PORTS, ports);
            }
            String[] p = ports.split(",");
            System.setProperty(MARKET_URL, "http://127.0.0.1:" + p[0] + "/");
            System.setProperty(BROKER_URL, "http://127.0.0.1:" + p[1] + "/");
        }
    }

    /** Runs both stand-ins in the foreground: java -cp ... stubs.StandIns */
    public static void main(String[] args) {
        start();
        System.out.println(MARKET_URL + "=" + System.getProperty(MARKET_URL));
        System.out.println(BROKER_URL + "=" + System.getProperty(BROKER_URL));
    }

    /** An HTTP server on 127.0.0.1:port (0 = any free port) with daemon worker threads. */
    static HttpServer serve(int port, String name, HttpHandler handler) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", handler);
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, name); t.setDaemon(true); return t; }));
            s.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Decodes a query string or a form body (a=1&b=2). */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A JSON object from key, value pairs; values may be strings, numbers, booleans, JSON elements or null. */
    static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
