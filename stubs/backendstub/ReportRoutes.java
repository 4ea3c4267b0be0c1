/*
 * Part of the backend stand-in (see BackendStub): the report area's calls (the caller's reports,
 * one report with its comments), seeded from seed/report.json.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class ReportRoutes {

    static void register(final BackendStub server) {
        server.seed("report");

        // The caller's reports, without their comments.
        server.route("GET", "/api/v1/reports", request -> {
            JsonArray reports = new JsonArray();
            for (JsonObject row : server.table("reports")) {
                if (row.get("appuser_id").equals(request.user.get("id"))) {
                    JsonObject report = row.deepCopy();
                    report.remove("comments");
                    reports.add(report);
                }
            }
            JsonObject body = new JsonObject();
            body.add("reports", reports);
            return Reply.json(body);
        });

        // One of the caller's reports; its comments come with include=comments. 404 for a report
        // that is not the caller's.
        server.route("GET", "/api/v1/reports/{id}", request -> {
            JsonObject row = server.find("reports", "id", request.param("id"));
            if (row == null || !row.get("appuser_id").equals(request.user.get("id"))) {
                return Reply.error(404, "no such report: " + request.param("id"));
            }
            JsonObject report = row.deepCopy();
            if (!"comments".equals(request.query("include"))) {
                report.remove("comments");
            }
            JsonObject body = new JsonObject();
            body.add("report", report);
            return Reply.json(body);
        });
    }
}
