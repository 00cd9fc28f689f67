/*
 * Runs two loopback listeners on the one executor. Acceptor hands each connection on the socket to
 * a Handshake, which records accepted senders through StubServer.keep. The HTTP context's Api
 * reads those records back through StubServer.kept. A sender is numbered by its first handshake,
 * so authenticating again keeps its number. stop needs a prior start, as it uses the fields start
 * sets.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Part of the stand-in server (see StubServer): stands in for the Wi-Fi router (the gateway a run
 * sets to 127.0.0.1), from data/router.json.
 * - TCP 6060, the auth handshake. The packet is: the command byte 0xE1, the length of the auth
 *   data (2 bytes, big-endian), the auth data (UTF-8), the phone's Wi-Fi IP (4 bytes, big-endian
 *   int as WifiInfo gives it). A well-formed packet is answered "ok" (unless
 *   StubServer.setRouterAccepts(false)) and its sender is kept as authenticated ("router_auth");
 *   anything else is answered "no".
 * - HTTP 6080 /mobile/web/api/api.php, form action=auth ({code:0,data:{terminalid}}) and
 *   action=openurl ({code:0,data:{type,url}}), for authenticated senders only (else code 1).
 */
final class Router {
    static final int AUTH_PORT = 6060;
    static final int API_PORT = 6080;

    private static ServerSocket authSocket;
    private static HttpServer api;

    private Router() {
    }

    static void start(ExecutorService executor) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer s = HttpServer.create(new InetSocketAddress(loopback, API_PORT), 0);
        ServerSocket socket = new ServerSocket();
        try {
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(loopback, AUTH_PORT));
        } catch (IOException e) {
            s.stop(0);
            socket.close();
            throw e;
        }
        s.createContext("/mobile/web/api/api.php", new Api());
        s.setExecutor(executor);
        s.start();
        api = s;
        authSocket = socket;
        executor.execute(new Acceptor(socket, executor));
    }

    static void stop() {
        api.stop(0);
        try {
            authSocket.close();
        } catch (IOException e) {
            // closed already
        }
    }

    /** Accepts handshakes until the socket closes. */
    static final class Acceptor implements Runnable {
        final ServerSocket socket;
        final ExecutorService executor;

        Acceptor(ServerSocket socket, ExecutorService executor) {
            this.socket = socket;
            this.executor = executor;
        }

        @Override
        public void run() {
            while (!socket.isClosed()) {
                try {
                    executor.execute(new Handshake(socket.accept()));
                } catch (IOException e) {
                    // socket closed by stop()
                }
            }
        }
    }

    static final class Handshake implements Runnable {
        final Socket socket;

        Handshake(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                socket.setSoTimeout(3000);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                OutputStream out = socket.getOutputStream();
                boolean ok = false;
                if (in.readUnsignedByte() == 0xE1) {
                    byte[] authData = new byte[in.readUnsignedShort()];
                    in.readFully(authData);
                    // The phone's IP is kept as the signed decimal of this int, not in dotted
                    // form.
                    int localIp = in.readInt();
                    ok = StubServer.getRouterAccepts();
                    if (ok) {
                        Map<String, String> auth = new LinkedHashMap<>();
                        auth.put("client", socket.getInetAddress().getHostAddress());
                        auth.put("authData", new String(authData, StandardCharsets.UTF_8));
                        auth.put("localIp", String.valueOf(localIp));
                        StubServer.keep("router_auth", auth);
                    }
                }
                out.write((ok ? "ok" : "no").getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (IOException e) {
                // short or slow packet: no answer
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                    // closed already
                }
            }
        }
    }

    /** The router's web API; the terminal id is the router id and the sender's place among the authenticated. */
    static final class Api implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            StubServer.Request r = new StubServer.Request(exchange);
            Map<String, Object> router = StubServer.data("router");
            String client = exchange.getRemoteAddress().getAddress().getHostAddress();
            List<String> clients = new ArrayList<>();
            for (Map<String, String> auth : StubServer.kept("router_auth")) {
                if (!clients.contains(auth.get("client"))) {
                    clients.add(auth.get("client"));
                }
            }
            int order = clients.indexOf(client) + 1;
            Map<String, Object> out = new LinkedHashMap<>();
            if (order == 0) {
                out.put("code", 1);
                out.put("msg", "not authenticated");
            } else if (r.param("action").equals("auth")) {
                out.put("code", 0);
                out.put("data", VendorApi.object("terminalid", router.get("routerId") + "-" + order));
            } else if (r.param("action").equals("openurl")) {
                out.put("code", 0);
                out.put("data", router.get("openurl"));
            } else {
                out.put("code", 2);
                out.put("msg", "unknown action " + r.param("action"));
            }
            r.sendJson(out);
        }
    }
}
