/*
 * Part of the backend stand-in (see BackendStub): one HTTP request as a route handler sees it.
 */
package backendstub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class Request {

    public final String method;
    public final String path;
    public final String authorization;
    public final String body;
    /** Values of the {name} parts of the route's pattern. */
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> query = new HashMap<>();
    /** The caller's "appusers" row on routes that need auth. */
    public JsonObject user;

    Request(String method, String path, String rawQuery, String authorization, String body) throws UnsupportedEncodingException {
        this.method = method;
        this.path = path;
        this.authorization = authorization;
        this.body = body;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name) {
        return Integer.parseInt(params.get(name));
    }

    public String query(String name) {
        return query.get(name);
    }

    public int queryInt(String name, int fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** The body as a JSON object (an empty one when there is no body). */
    public JsonObject json() {
        return body == null || body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
    }
}
