/*
 * Part of the backend stand-in (see BackendStub): the caller's profile (read and update), kept in
 * the "appusers" rows; seed/profile.json adds a user with custom fields and categories.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ProfileRoutes {

    static void register(final BackendStub server) {
        server.seed("profile");

        server.route("GET", "/api/v1/appusers/profile", request -> Reply.json(profile(request.user)));

        // Stores what the user may change: the name when it is editable, the values of the
        // editable custom fields and the flags of the categories, matched by id.
        server.route("PUT", "/api/v1/appusers/profile", request -> {
            JsonObject sent = request.json().getAsJsonObject("appuser");
            JsonObject user = request.user;
            if (user.get("is_name_editable").getAsBoolean() && sent.has("name")) {
                user.add("name", sent.get("name"));
            }
            if (sent.has("email")) {
                user.add("email", sent.get("email"));
            }
            copyById(sent, user, "custom_fields", "value");
            copyById(sent, user, "preferences", "flag");
            return Reply.json(profile(user));
        });
    }

    /** {"appuser": the user's row without its token}. */
    private static JsonObject profile(JsonObject user) {
        JsonObject appuser = user.deepCopy();
        appuser.remove("token");
        JsonObject body = new JsonObject();
        body.add("appuser", appuser);
        return body;
    }

    /** Copies key from each sent item of list to the user's item with the same id (custom fields only when editable). */
    private static void copyById(JsonObject sent, JsonObject user, String list, String key) {
        if (!sent.has(list) || !sent.get(list).isJsonArray()) {
            return;
        }
        for (JsonElement sentItem : sent.getAsJsonArray(list)) {
            for (JsonElement item : user.getAsJsonArray(list)) {
                JsonObject own = item.getAsJsonObject();
                boolean editable = !own.has("is_editable") || own.get("is_editable").getAsBoolean();
                if (own.get("id").equals(sentItem.getAsJsonObject().get("id")) && editable && sentItem.getAsJsonObject().has(key)) {
                    own.add(key, sentItem.getAsJsonObject().get(key));
                }
            }
        }
    }
}
