/*
 * Part of the backend stand-in (see BackendStub): the info center's calls (buckets, the paged
 * pages of a bucket, and one page of the detail, list or gallery template), seeded from
 * seed/infocenter.json. A page row holds its list fields and, under "page", its content.
 */
package backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class InfocenterRoutes {

    static final int PER_PAGE = 10;

    static void register(final BackendStub server) {
        server.seed("infocenter");

        server.route("GET", "/api/v1/buckets", request -> Reply.json(BackendStub.array(server.table("buckets"))));

        // One page of the bucket's pages, without their content, and the paging figures.
        server.route("GET", "/api/v1/pages", request -> {
            JsonObject bucket = server.find("buckets", "id", request.query("bucket_id"));
            if (bucket == null) {
                return Reply.error(404, "no such bucket");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : server.table("pages")) {
                if (row.get("bucket_id").getAsInt() == bucket.get("id").getAsInt()) {
                    JsonObject listed = row.deepCopy();
                    listed.remove("page");
                    rows.add(listed);
                }
            }
            int page = request.queryInt("page", 1);
            JsonObject pagination = new JsonObject();
            pagination.addProperty("total_count", rows.size());
            pagination.addProperty("current_page", page);
            JsonObject reply = new JsonObject();
            reply.add("bucket_name", bucket.get("name"));
            reply.add("image_url", bucket.get("image_url"));
            reply.add("pages", BackendStub.array(BackendStub.page(rows, page, PER_PAGE)));
            reply.add("pagination", pagination);
            return Reply.json(reply);
        });

        page(server, "detail", "detail_template");
        page(server, "list", "list_template");
        page(server, "gallery", "gallery_template");
    }

    /** The content of a page of the bucket with this template; 404 for any other id. */
    private static void page(final BackendStub server, String path, final String category) {
        server.route("GET", "/api/v1/pages/" + path, request -> {
            JsonObject row = server.find("pages", "id", request.query("id"));
            if (row == null || !row.get("bucket_id").getAsString().equals(request.query("bucket_id"))
                    || !row.get("category").getAsString().equals(category)) {
                return Reply.error(404, "no such page");
            }
            JsonObject reply = new JsonObject();
            reply.add("page", row.get("page"));
            return Reply.json(reply);
        });
    }
}
