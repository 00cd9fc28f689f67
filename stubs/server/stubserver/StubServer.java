/*
 * Holds the state the handlers share and routes every proxied request by host to one handler,
 * falling back to Media and then to a 404. The shared state is the parsed data files, the records
 * requests leave behind, and the network and router switches. start loads the data and clears the
 * records before anything listens. It starts the router before the main server, so a router port
 * in use aborts the whole start.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the servers the app calls and can't reach here: the vendor API (api_android/*,
 * api_movie), the news feed, the search suggestions, the connectivity check page, the wifi password
 * services, images and download files; and for the Wi-Fi router (see Router).
 *
 * A run points the JVM at it as an HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=the port
 * that start returns): it answers by the request's host and path, from the data files in
 * stubs/server/data and what requests leave behind.
 * Started in-process by tests (start/stop) or alone: java stubserver.StubServer [port] [online|offline|portal]
 */
public final class StubServer {

    /** What the connectivity check page answers. */
    public enum Network { ONLINE, OFFLINE, PORTAL }

    private static volatile Network network = Network.ONLINE;
    private static volatile boolean routerAccepts = true;

    private static HttpServer server;
    private static ExecutorService executor;
    private static final Map<String, Object> data = new HashMap<>();
    private static final Map<String, List<Map<String, String>>> kept = new HashMap<>();

    private StubServer() {
    }

    /**
     * Starts the server on 127.0.0.1:port (0 picks a free port) and the router on 127.0.0.1:6060
     * and :6080; loads the data files and forgets what earlier runs kept. Returns the port.
     */
    public static synchronized int start(int port) throws IOException {
        // A second start returns the running port, ignores the port asked for and reloads nothing.
        if (server != null) {
            return port();
        }
        loadData();
        executor = Executors.newCachedThreadPool(new DaemonThreads());
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", new Dispatcher());
        s.setExecutor(executor);
        try {
            Router.start(executor);
        } catch (IOException e) {
            executor.shutdownNow();
            throw e;
        }
        s.start();
        server = s;
        return port();
    }

    /** Stops the server and the router. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            Router.stop();
            executor.shutdownNow();
            server = null;
        }
    }

    /** The port the server listens on, -1 when it is stopped. */
    private static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static void setNetwork(Network value) {
        network = value;
    }

    static Network getNetwork() {
        return network;
    }

    /** Whether the router answers a well-formed auth packet with "ok" (true by default). */
    public static void setRouterAccepts(boolean value) {
        routerAccepts = value;
    }

    static boolean getRouterAccepts() {
        return routerAccepts;
    }

    /**
     * What requests left behind under a name, oldest first: "stat_keep" (the reports),
     * "movie_app_createorder" (the orders, with the decoded "message"), "share_wifiPassword"
     * (the uploads), "user_info" (mid and the user name made for it), "router_auth" (handshakes).
     */
    public static List<Map<String, String>> kept(String name) {
        synchronized (kept) {
            List<Map<String, String>> list = kept.get(name);
            // Callers get a copy of the list, so later requests don't change it; the maps inside
            // are the kept ones themselves.
            return list == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<>(list);
        }
    }

    static void keep(String name, Map<String, String> params) {
        synchronized (kept) {
            List<Map<String, String>> list = kept.get(name);
            if (list == null) {
                list = new ArrayList<>();
                kept.put(name, list);
            }
            list.add(params);
        }
    }

    /** The parsed data file data/NAME.json. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> data(String name) {
        synchronized (data) {
            return (Map<String, Object>) data.get(name);
        }
    }

    private static void loadData() throws IOException {
        File dir = new File("stubs/server/data");
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("no data folder " + dir.getAbsolutePath());
        }
        synchronized (data) {
            data.clear();
            for (File f : files) {
                if (f.getName().endsWith(".json")) {
                    String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    // The key is the file name without ".json", so data/news.json is read as
                    // data("news"). A file that fails to parse aborts start.
                    data.put(f.getName().substring(0, f.getName().length() - 5), Json.parse(text));
                }
            }
        }
        synchronized (kept) {
            kept.clear();
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) {
            setNetwork(Network.valueOf(args[1].toUpperCase()));
        }
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
        System.out.println("stand-in server on 127.0.0.1:" + port + " (network " + network
                + "), router on 127.0.0.1:" + Router.AUTH_PORT + " and :" + Router.API_PORT);
    }

    /** One request: its host (from the absolute URI or the Host header), path and parameters. */
    static final class Request {
        final HttpExchange exchange;
        final String host;
        final String path;
        final Map<String, String> params;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            URI uri = exchange.getRequestURI();
            String h = uri.getHost();
            if (h == null) {
                h = exchange.getRequestHeaders().getFirst("Host");
                // A port on the Host header is dropped, so "api.example:8080" routes as
                // api.example.
                h = h == null ? "" : h.replaceFirst(":\\d+$", "");
            }
            host = h.toLowerCase();
            path = uri.getPath() == null ? "/" : uri.getPath();
            params = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }
        }

        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        void send(int code, String type, byte[] body) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            // An empty body is sent with length -1, which the JDK server takes as no body at all.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            exchange.close();
        }

        void sendText(int code, String type, String text) throws IOException {
            send(code, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        void sendJson(Object value) throws IOException {
            sendText(200, "application/json", Json.write(value));
        }
    }

    static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Hands each request to the stand-in for its host, then to images and files by the path. */
    static final class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                Request r = new Request(exchange);
                boolean done;
                switch (r.host) {
                    case "v2.advert.example":
                    case "v2.advert.vendor.example":
                    case "api.example":
                        done = VendorApi.handle(r);
                        break;
                    case "newswifiapi.dfshurufa.com":
                        done = NewsFeed.handle(r);
                        break;
                    case "suggestion.baidu.com":
                        done = Suggestions.handle(r);
                        break;
                    case "check.51y5.net":
                    case "api.free.wifi.example":
                        done = WifiServices.handle(r);
                        break;
                    default:
                        done = false;
                }
                if (!done && !Media.handle(r)) {
                    r.sendText(404, "text/plain", "no such page: " + r.host + r.path);
                }
            } catch (RuntimeException e) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        }
    }

    static final class DaemonThreads implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }
    }
}
