/*
 * Stand-in for the app's backend server (the HTTP API that com.vellaza.baselib.ApiService calls).
 * A small JDK HTTP server on 127.0.0.1 that keeps its data in memory, seeded from one JSON file per
 * area in seed/, and answers every call from that data. Each area registers its routes from its
 * own class, listed in Routes.
 */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStub {

    public static final Gson GSON = new Gson();
    private static final Pattern AUTHORIZATION = Pattern.compile("Token token=([^,]*),mobile_number=(.*)");

    private final HttpServer server;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();

    /** Handles one call; request.user is the caller's row of "appusers" on routes that need auth. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
        Routes.registerAll(this);
        server.start();
    }

    /** Starts the stand-in with every area's routes and seed data on a free loopback port. */
    public static BackendStub start() throws IOException {
        return new BackendStub(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + stub.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- routes

    /** A route that needs a valid Authorization header; pattern like "/api/v1/pages/{id}". */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** A route that anyone may call. */
    public void openRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    // ---- data

    /** Loads seed/<area>.json: {"table": [rows], ...}; rows are added to the tables. */
    public synchronized void seed(String area) {
        File file = new File(System.getProperty("backend.seed.dir", "stubs/backendstub/seed"), area + ".json");
        try {
            JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    add(entry.getKey(), row);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + file.getAbsolutePath(), e);
        }
    }

    /** The rows of a table (empty if none yet). Lock the stub while changing them from a test. */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Adds a row (a JsonObject, or any object Gson can write); gives it the next "id" if it has none. */
    public synchronized JsonObject add(String table, Object row) {
        JsonObject object = row instanceof JsonElement ? ((JsonElement) row).getAsJsonObject().deepCopy()
                : GSON.toJsonTree(row).getAsJsonObject();
        List<JsonObject> rows = table(table);
        if (!object.has("id")) {
            int max = 0;
            for (JsonObject existing : rows) {
                if (existing.has("id")) {
                    max = Math.max(max, existing.get("id").getAsInt());
                }
            }
            object.addProperty("id", max + 1);
        }
        rows.add(object);
        return object;
    }

    /** The first row whose field key has this value (compared as text), or null. */
    public synchronized JsonObject find(String table, String key, Object value) {
        for (JsonObject row : table(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of one page (1-based) of a list, e.g. for ?page=2&per_page=10. */
    public static <T> List<T> page(List<T> rows, int page, int perPage) {
        int from = Math.max(0, (page - 1) * perPage);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + perPage, rows.size())));
    }

    /** Every request received so far, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    // ---- serving

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Reply answer(HttpExchange exchange) throws Exception {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Authorization"),
                read(exchange.getRequestBody()));
        requests.add(request);
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.regex.matcher(request.path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(request.method)) {
                continue;
            }
            for (int i = 0; i < route.params.size(); i++) {
                request.params.put(route.params.get(i), URLDecoder.decode(matcher.group(i + 1), "UTF-8"));
            }
            if (route.auth) {
                request.user = authorize(request.authorization);
                if (request.user == null) {
                    return Reply.error(401, "unauthorized");
                }
            }
            return route.handler.handle(request);
        }
        return Reply.error(pathKnown ? 405 : 404, (pathKnown ? "method not allowed: " : "no such call: ") + request.method + " " + request.path);
    }

    /** The "appusers" row whose token and mobile_number match the header, or null. */
    private JsonObject authorize(String authorization) {
        if (authorization == null) {
            return null;
        }
        Matcher matcher = AUTHORIZATION.matcher(authorization);
        if (!matcher.matches()) {
            return null;
        }
        JsonObject user = find("appusers", "mobile_number", matcher.group(2));
        if (user == null || !user.has("token") || user.get("token").isJsonNull()
                || !user.get("token").getAsString().equals(matcher.group(1))) {
            return null;
        }
        return user;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static class Route {
        final String method;
        final Pattern regex;
        final List<String> params = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher matcher = Pattern.compile("\\{(\\w+)\\}").matcher(pattern);
            StringBuffer regex = new StringBuffer();
            while (matcher.find()) {
                params.add(matcher.group(1));
                matcher.appendReplacement(regex, "([^/]+)");
            }
            matcher.appendTail(regex);
            this.regex = Pattern.compile(regex.toString());
        }
    }

    /** Builds the JSON array of a list of rows. */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
