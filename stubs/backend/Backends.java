/*
 * Stand-in for the app's two backends: starts the billing and the complaint stand-in on one local
 * HTTP server and points the app at them through the base-URL system properties.
 * Alone:      java backend.Backends PORT   (see README)
 * In-process: Backends.start()            (tests and the start command)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backends {

    public static BillingBackend billing;
    public static ComplaintBackend complaints;
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Backend stand-ins on http://127.0.0.1:" + port + "/  billing: "
                + System.getProperty("tangedco.billing.url") + "  complaints: " + System.getProperty("tangedco.complaint.url"));
    }

    /**
     * Starts once on a free port; later calls return the running one. Each call points the app's
     * URL settings at it again, as another test sandbox (another class loader) may have its own.
     */
    public static synchronized String start() throws IOException {
        if (server == null) return start(0);
        String root = root();
        System.setProperty("tangedco.billing.url", root + "billing/");
        System.setProperty("tangedco.complaint.url", root + "complaint/");
        System.setProperty("tangedco.consumer.url", root + "complaint/");
        System.setProperty("tangedco.consumer.backup.url", root + "complaint/");
        System.setProperty("tangedco.image.url", root + "complaint/images/");
        return root;
    }

    public static synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        mount(root());
        server.start();
        return start();
    }

    /** Forgets all accounts, consumers, payments and complaints: a fresh server at the same address. */
    public static synchronized void reset() {
        server.removeContext("/billing/");
        server.removeContext("/complaint/");
        mount(root());
    }

    private static void mount(String root) {
        billing = new BillingBackend(root + "billing/");
        complaints = new ComplaintBackend(root + "complaint/", billing);
        billing.mount(server, "/billing/");
        complaints.mount(server, "/complaint/");
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- helpers shared by the two stand-ins ----

    static final Gson GSON = new Gson();

    static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Parses a query string or a form-encoded body. */
    static Map<String, String> form(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static void send(HttpExchange ex, int code, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static void send(HttpExchange ex, int code, String contentType, String text) throws IOException {
        send(ex, code, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    static void json(HttpExchange ex, int code, JsonObject o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(o));
    }

    static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        send(ex, 302, "text/html", "<a href=\"" + location + "\">continue</a>");
    }

    /** A JSON object from alternating key/value arguments (nulls left out). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v instanceof com.google.gson.JsonElement) o.add((String) kv[i], (com.google.gson.JsonElement) v);
            else o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** What a real server would hand to an SMS gateway: printed, and kept for whoever reads it. */
    static void sms(java.util.List<String> outbox, String mobile, String text) {
        String line = "SMS to " + mobile + ": " + text;
        outbox.add(line);
        System.out.println(line);
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
