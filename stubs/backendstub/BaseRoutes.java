/*
 * Part of the backend stand-in (see BackendStub): the base area's calls (app users, logout),
 * seeded from seed/base.json.
 */
package backendstub;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

class BaseRoutes {

    static void register(final BackendStub server) {
        server.seed("base");

        // Logout: records it in "logouts" and ends the token, so later calls with it get 401.
        server.route("POST", "/api/v1/appusers/logout", request -> {
            JsonObject logout = new JsonObject();
            logout.addProperty("appuser_id", request.user.get("id").getAsInt());
            logout.add("mobile_number", request.user.get("mobile_number"));
            server.add("logouts", logout);
            request.user.add("token", JsonNull.INSTANCE);
            return Reply.json(new JsonObject());
        });
    }
}
