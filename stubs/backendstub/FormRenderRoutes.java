/*
 * Part of the backend stand-in (see BackendStub): a form's fields (getFormFields) and the submit
 * calls, seeded from seed/formrender.json. A submission is stored in "submissions" as
 * {id, prapatra_id, appuser_id, submitted_at, source, source_id, answers: {field id: text}}; each
 * attachment in "attachments" as {id, submission_id, field_id, field_type, attachment_name, size},
 * with its name also stored as the field's answer.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class FormRenderRoutes {

    static void register(final BackendStub server) {
        server.seed("formrender");

        // The fields of a form, with its interlinks and the web link shown after a submit.
        server.route("GET", "/api/v1/prapatras/{id}/fields", request -> {
            JsonObject form = server.find("forms", "id", request.param("id"));
            if (form == null) {
                return Reply.error(404, "no such form");
            }
            JsonObject fields = new JsonObject();
            fields.add("prapatraList", form.get("fields"));
            fields.add("interlinks", form.has("interlinks") ? form.get("interlinks") : new JsonArray());
            fields.add("url", form.get("url"));
            fields.add("url_title", form.get("url_title"));
            return Reply.json(fields);
        });

        // A submission: the answers of a known form's fields, stored for the caller; 201 with its id.
        server.route("POST", "/api/v1/prapatras/{id}/submissions", request -> {
            JsonObject form = server.find("forms", "id", request.param("id"));
            if (form == null) {
                return Reply.error(404, "no such form");
            }
            JsonObject body = request.json();
            JsonObject answers = body.has("answers") ? body.getAsJsonObject("answers") : new JsonObject();
            for (String fieldId : answers.keySet()) {
                if (findField(form, fieldId) == null) {
                    return Reply.error(422, "no such field: " + fieldId);
                }
            }
            JsonObject submission = new JsonObject();
            submission.add("prapatra_id", form.get("id"));
            submission.add("appuser_id", request.user.get("id"));
            submission.addProperty("submitted_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            submission.add("source", body.get("source"));
            submission.add("source_id", body.get("source_id"));
            submission.add("answers", answers);
            submission = server.add("submissions", submission);
            JsonObject created = new JsonObject();
            created.add("id", submission.get("id"));
            return Reply.json(201, created);
        });

        // One attachment of the caller's submission (the file is the body).
        server.route("POST", "/api/v1/submissions/{id}/attachments", request -> {
            JsonObject submission = server.find("submissions", "id", request.param("id"));
            if (submission == null || submission.get("appuser_id").getAsInt() != request.user.get("id").getAsInt()) {
                return Reply.error(404, "no such submission");
            }
            JsonObject form = server.find("forms", "id", submission.get("prapatra_id").getAsString());
            if (findField(form, request.query("field_id")) == null || request.query("attachment_name") == null) {
                return Reply.error(422, "no such field: " + request.query("field_id"));
            }
            JsonObject attachment = new JsonObject();
            attachment.add("submission_id", submission.get("id"));
            attachment.addProperty("field_id", Integer.parseInt(request.query("field_id")));
            attachment.addProperty("field_type", request.query("field_type"));
            attachment.addProperty("attachment_name", request.query("attachment_name"));
            attachment.addProperty("size", request.body.length());
            attachment = server.add("attachments", attachment);
            submission.getAsJsonObject("answers").addProperty(request.query("field_id"), request.query("attachment_name"));
            return Reply.json(201, attachment);
        });
    }

    static JsonObject findField(JsonObject form, String fieldId) {
        for (int i = 0; i < form.getAsJsonArray("fields").size(); i++) {
            JsonObject field = form.getAsJsonArray("fields").get(i).getAsJsonObject();
            if (field.get("id").getAsString().equals(fieldId)) {
                return field;
            }
        }
        return null;
    }
}
