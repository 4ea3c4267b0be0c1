/*
 * Part of the backend stand-in (see BackendStub): the broadcast area's calls (the caller's
 * broadcasts page by page, one broadcast), seeded from seed/broadcast.json. A broadcast row holds
 * its texts per locale ({"en": ..., "hi": ...}) and the ids of the app users it was sent to.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class BroadcastRoutes {

    static final int PER_PAGE = 2;

    static void register(final BackendStub server) {
        server.seed("broadcast");

        // The caller's broadcasts, newest first; a page past the last one is empty.
        server.route("GET", "/api/v1/broadcasts", request -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject row : server.table("broadcasts")) {
                if (sentTo(row, request.user)) {
                    mine.add(row);
                }
            }
            mine.sort(Comparator.comparing((JsonObject row) -> row.get("updated_at").getAsString()).reversed());
            String locale = request.query("locale");
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject row : BackendStub.page(mine, request.queryInt("page", 1), PER_PAGE)) {
                JsonObject item = new JsonObject();
                item.add("id", row.get("id"));
                item.addProperty("subject", text(row, "subject", locale));
                item.add("department", row.get("department"));
                item.add("updated_at", row.get("updated_at"));
                item.addProperty("has_attachment", row.getAsJsonArray("document_list").size() > 0);
                item.addProperty("has_interlink", row.getAsJsonArray("interlinks").size() > 0);
                item.addProperty("has_weblink", row.has("url") && !row.get("url").getAsString().isEmpty());
                page.add(item);
            }
            return Reply.json(BackendStub.array(page));
        });

        // One broadcast in the caller's language; 404 when there is none with that id for the caller.
        server.route("GET", "/api/v1/{locale}/broadcasts/{id}", request -> {
            JsonObject row = server.find("broadcasts", "id", request.param("id"));
            if (row == null || !sentTo(row, request.user)) {
                return Reply.error(404, "no broadcast " + request.param("id"));
            }
            String locale = request.param("locale");
            JsonObject broadcast = row.deepCopy();
            broadcast.remove("appuser_ids");
            for (String field : new String[]{"subject", "description", "sender"}) {
                JsonObject text = new JsonObject();
                text.addProperty("text", text(row, field, locale));
                broadcast.add(field, text);
            }
            return Reply.json(broadcast);
        });
    }

    private static boolean sentTo(JsonObject broadcast, JsonObject user) {
        for (JsonElement id : broadcast.getAsJsonArray("appuser_ids")) {
            if (id.getAsInt() == user.get("id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** The field's text in the locale, or in English when it has none in that locale. */
    private static String text(JsonObject row, String field, String locale) {
        JsonObject texts = row.getAsJsonObject(field);
        JsonElement text = locale == null ? null : texts.get(locale);
        return (text != null ? text : texts.get("en")).getAsString();
    }
}
