/*
 * Part of the backend stand-in (see BackendStub): the status and JSON body of an answer.
 */
package backendstub;

import com.google.gson.JsonObject;

public class Reply {

    public final int status;
    public final String body;

    private Reply(int status, String body) {
        this.status = status;
        this.body = body;
    }

    /** 200 with the object written as JSON. */
    public static Reply json(Object body) {
        return json(200, body);
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, BackendStub.GSON.toJson(body));
    }

    /** A status with the body {"error": message}. */
    public static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return json(status, error);
    }
}
