// Stand-in for the app's backend (the real one cannot be had): a small in-memory HTTP server that
// speaks the app's generation-A API (unversioned paths), for tests
// and for running the app against localhost. Not the real service.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entry point: {@code start(port)} (0 = any free port), {@code port()}, {@code stop()}, and
 * {@code main [PORT]} (default 18080, the app's ServerUrls.apiUrl). Holds the router; the routes
 * are in {@link Routes}, the data in {@link Store}, the first data in {@link Seed}. The websockets
 * ({@link Sockets}) listen on the next port (18081, the app's ServerUrls.WS_API_URL), or on any
 * free one when port is 0: {@code wsUrl()}.
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 18080;

    /** A route's work: read the request, answer a Reply or throw an ApiError. */
    interface Handler {
        Reply handle(Req req) throws ApiError;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private static final Pattern PATH_VALUE = Pattern.compile("\\{(\\w+)\\}");

    private final Gson gson = new Gson();
    private volatile List<Route> routes;
    /** The table that route() fills; reset publishes it as routes once it is whole. */
    private List<Route> building;
    private final HttpServer server;
    volatile Store store;
    final Sockets sockets;
    private final MqttBroker mqtt;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        sockets = Sockets.start(port == 0 ? 0 : port + 1);
        reset();
        mqtt = new MqttBroker(port == 0 ? 0 : port + 2, () -> store);
        sockets.mqtt = mqtt;
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Where the websockets listen, e.g. ws://127.0.0.1:18081 (paths /ws and /xq/ws). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + sockets.getPort();
    }

    /** Where the MQTT broker listens, e.g. tcp://127.0.0.1:18082. */
    public String mqttUrl() {
        return "tcp://127.0.0.1:" + mqtt.port();
    }

    /** Closes every open websocket, as a restart of the server or a dropped network would. */
    public void dropSockets() {
        synchronized (store) {
            sockets.dropAll();
        }
    }

    public void stop() {
        server.stop(0);
        mqtt.stop();
        try {
            sockets.stop();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets all that was stored and starts again from the first data (tests that must not see each other's). */
    public synchronized void reset() {
        Store fresh = new Store("http://127.0.0.1:" + port());
        Seed.fill(fresh);
        Object old = store == null ? fresh : store;
        // Requests and sockets of the app still running from before hold the old store's lock:
        // the new store, routes and badges are made whole before they see them.
        synchronized (old) {
            synchronized (fresh) {
                building = new ArrayList<>();
                sockets.use(fresh);
                Routes.register(this, fresh);
                routes = building;
                store = fresh;
            }
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + backend.port()
                + ", " + backend.wsUrl() + " and " + backend.mqttUrl() + "  (seed login: " + Seed.PHONE + " / " + Seed.PASSWORD + ")");
    }

    /**
     * Registers a route. {name} segments match one path segment; a trailing slash is optional on
     * both sides, so "/field/" and "/field" are the same route. Earlier routes win.
     */
    void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = PATH_VALUE.matcher(trimSlash(path));
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(trimSlash(path).substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(trimSlash(path).substring(last)));
        building.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private static String trimSlash(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = trimSlash(exchange.getRequestURI().getPath());
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) {
                    continue;
                }
                pathKnown = true;
                if (!route.method.equals(exchange.getRequestMethod())) {
                    continue;
                }
                Map<String, String> values = new HashMap<>();
                for (int i = 0; i < route.names.size(); i++) {
                    values.put(route.names.get(i), m.group(i + 1));
                }
                Req req = new Req(exchange, path, values);
                Reply reply;
                synchronized (store) { // one request at a time against the store
                    reply = route.handler.handle(req);
                }
                send(exchange, reply);
                return;
            }
            throw pathKnown ? new ApiError(405, "NOT_FOUND", "method not allowed")
                    : ApiError.notFound("route " + exchange.getRequestMethod() + " " + path);
        } catch (ApiError e) {
            JsonObject body = new JsonObject();
            body.addProperty("code", e.code);
            body.addProperty("error", e.error);
            body.addProperty("message", e.getMessage());
            sendJson(exchange, e.status, gson.toJson(body), null);
        } catch (RuntimeException e) {
            JsonObject body = new JsonObject();
            body.addProperty("code", 500);
            body.addProperty("error", "UNKNOWN");
            body.addProperty("message", String.valueOf(e));
            sendJson(exchange, 500, gson.toJson(body), null);
        } finally {
            exchange.close();
        }
    }

    private void send(HttpExchange exchange, Reply reply) throws IOException {
        reply.headers.forEach((name, value) -> putExactName(exchange.getResponseHeaders(), name, value));
        if (reply.bytes != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        } else if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            sendJson(exchange, reply.status, gson.toJson(reply.body), reply.listLength);
        }
    }

    private static void sendJson(HttpExchange exchange, int status, String json, Integer listLength)
            throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", "application/json; charset=utf-8");
        if (listLength != null) {
            putExactName(headers, "X-List-Length", String.valueOf(listLength));
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The app looks X-List-Length up case-sensitively (net/ResponseHeaders), but the JDK's Headers
     * rewrites every name it is given to "X-list-length". So the entry is put straight into the
     * map behind Headers, which the server writes out as it is. If that map cannot be reached
     * (another JDK), the header is sent under the rewritten name.
     */
    @SuppressWarnings("unchecked")
    private static void putExactName(Headers headers, String name, String value) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            long offset = (long) unsafeClass.getMethod("objectFieldOffset", Field.class)
                    .invoke(unsafe, Headers.class.getDeclaredField("map"));
            Map<String, List<String>> map = (Map<String, List<String>>) unsafeClass
                    .getMethod("getObject", Object.class, long.class).invoke(unsafe, headers, offset);
            map.put(name, new ArrayList<>(List.of(value)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            headers.set(name, value);
        }
    }
}
