// Stand-in for the shop's web API, on loopback: an HTTP server on 127.0.0.1 (free port) that
// routes the app's requests by path to the area classes, answers from an in-memory store and logs
// every request.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import shopserver.store.Store;

public final class ShopServer {
    /** Answers one route. Handlers run one at a time (under the store's lock). */
    public interface Handler {
        Answer handle(Req req);
    }

    /** One area of the API (start, home, bag...): registers its routes with the server. */
    public interface Area {
        void register(ShopServer server);
    }

    /** The areas served. A new area is one class and one entry here. */
    private static Area[] areas() {
        return new Area[]{
                new StartApi(), new HomeApi(), new CategoryApi(), new ProductApi(),
                new BagApi(), new UserApi(), new GalleryApi(), new TopicApi(), new FlashSaleApi(),
                new PreSaleApi(), new ListApi(), new ProductDetailApi(), new ReviewApi(), new CheckoutApi(),
                new PaymentApi(), new AccountApi(), new AddressApi(), new OrderApi(), new CouponApi(),
                new VideoApi(), new SettingsApi(), new HelpApi(), new MessageApi()};
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> routeMethods = new HashMap<>();
    private final Map<String, HttpHandler> hosts = new ConcurrentHashMap<>();
    private final Store store;
    private final RequestLog log = new RequestLog();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    private acs.AcsStandIn acsStandIn;

    private ShopServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        for (Area area : areas()) {
            area.register(this);
        }
    }

    /** Starts on a free loopback port with the seed data. */
    public static ShopServer start() {
        return start(0);
    }

    /** Starts on the given loopback port (0 = a free one) with the seed data. */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(port, Store.seeded());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("shop server did not start", e);
        }
    }

    /** e.g. http://127.0.0.1:34567 (the value for the system property shop.server.url). */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (this) {
            if (acsStandIn != null) {
                try {
                    acsStandIn.stop();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }
    }

    /**
     * The 3-D Secure ACS and directory server behind the card payments (stubs/acs), started on first
     * use: the payment area serves its directory server key; a test hands it the SDK's
     * authentication request (AcsStandIn.authenticate).
     */
    public synchronized acs.AcsStandIn acs() {
        if (acsStandIn == null) {
            try {
                acsStandIn = acs.AcsStandIn.start();
            } catch (IOException | java.security.GeneralSecurityException e) {
                throw new IllegalStateException("ACS stand-in did not start", e);
            }
        }
        return acsStandIn;
    }

    public Store store() {
        return store;
    }

    public RequestLog log() {
        return log;
    }

    /**
     * Hands the requests meant for these hosts (X-Original-Host) to another stand-in served on this
     * port, such as a sign-in provider's (stubs/facebookserver).
     */
    public void serve(HttpHandler handler, String... hostNames) {
        for (String host : hostNames) {
            hosts.put(host, handler);
        }
    }

    public void post(String path, Handler handler) {
        route("POST", path, handler);
    }

    public void get(String path, Handler handler) {
        route("GET", path, handler);
    }

    private void route(String method, String path, Handler handler) {
        String key = routeKey(path);
        if (routes.containsKey(key)) {
            throw new IllegalStateException("route registered twice: " + path);
        }
        routes.put(key, handler);
        routeMethods.put(key, method);
    }

    /** Paths match ignoring letter case and a trailing slash. */
    static String routeKey(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        HttpHandler other = hosts.get(String.valueOf(ex.getRequestHeaders().getFirst("X-Original-Host")));
        if (other != null) {
            other.handle(ex);
            return;
        }
        Req req = read(ex);
        Answer answer;
        boolean served = true;
        String key = routeKey(req.path);
        try {
            if (req.method.equals("GET") && key.startsWith("/img/")) {
                answer = new Answer(200, "image/png", image(req.path.substring(5)));
            } else if (req.method.equals("GET") && key.startsWith("/video/")) {
                // the videos the answers name: an empty MP4 body is all the app's players get here
                answer = new Answer(200, "video/mp4", new byte[0]);
            } else if (!routes.containsKey(key)) {
                served = false;
                System.err.println("shopserver: no route for " + req.method + " " + req.path);
                answer = Answer.json(404, Json.obj("Message", "No route for " + req.path));
            } else if (!routeMethods.get(key).equals(req.method)) {
                answer = Answer.json(405, Json.obj("Message", req.method + " not allowed on " + req.path));
            } else {
                synchronized (store) {
                    answer = routes.get(key).handle(req);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Answer.json(500, Json.obj("Code", Answer.INVALID, "Success", false, "Message", String.valueOf(e)));
        }
        log.add(new RequestLog.Entry(req, answer.status,
                answer.contentType.startsWith("image/") ? "<image>" : answer.text(), served));
        ex.getResponseHeaders().set("Content-Type", answer.contentType);
        ex.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer.body);
        }
    }

    /** An image the app uploaded (Store.uploads), else a drawn one. */
    private byte[] image(String file) {
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : file;
        synchronized (store) {
            byte[] uploaded = store.uploads.get(name);
            if (uploaded != null) {
                return uploaded;
            }
        }
        return Png.forName(file);
    }

    private Req read(HttpExchange ex) throws IOException {
        String raw;
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            bytes = buf.toByteArray();
            raw = new String(bytes, StandardCharsets.UTF_8);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        Headers h = ex.getRequestHeaders();
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            headers.put(e.getKey().toLowerCase(Locale.ROOT), String.join(",", e.getValue()));
        }
        String contentType = headers.getOrDefault("content-type", "");
        Map<String, String> form = new LinkedHashMap<>();
        List<Req.Part> parts = new ArrayList<>();
        JsonObject body = null;
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form = parseQuery(raw);
        } else if (contentType.startsWith("multipart/")) {
            parts = Multipart.parse(contentType, bytes);
            for (Req.Part part : parts) {
                if (part.filename == null) {
                    form.put(part.name, part.text());
                }
            }
        } else if (!contentType.startsWith("multipart/") && !raw.trim().isEmpty()) {
            body = parseObject(raw);
            if (body == null && contentType.startsWith("application/text")) {
                body = parseObject(unbox(raw));
            }
        }
        return new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), parseQuery(ex.getRequestURI().getRawQuery()),
                headers, contentType, raw, body, form, parts, url);
    }

    /** A boxed text body (the app's Assistant.Boxing): Base64 with line breaks. */
    private static String unbox(String text) {
        try {
            return new String(Base64.getMimeDecoder().decode(text.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
    }

    private static JsonObject parseObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String q) {
        Map<String, String> out = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) {
            return out;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                out.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** Starts the server (on the port given as first argument, else a free one) and prints its URL. */
    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        System.out.flush();
        Thread.currentThread().join();
    }
}
