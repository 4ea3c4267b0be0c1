/*
 * Part of the backend stand-in (see BackendStub): the forms list (paged), a form's submissions and
 * one submission, computed from the forms and from what the submit call stored. Seeded from
 * seed/formlists.json.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class FormListsRoutes {

    static final int PER_PAGE = 10;
    /** Field types that ask nothing, and so have no answer. */
    static final List<String> NO_ANSWER = Arrays.asList("welcome", "statement", "end_message");

    static void register(final BackendStub server) {
        server.seed("formlists");

        // The forms list, one page at a time: id, name and the number of questions.
        server.route("GET", "/api/v1/prapatras", request -> {
            List<JsonObject> forms = new ArrayList<>();
            for (JsonObject form : BackendStub.page(server.table("forms"), request.queryInt("page", 1), PER_PAGE)) {
                JsonObject row = new JsonObject();
                row.add("id", form.get("id"));
                row.add("name", form.get("name"));
                row.addProperty("number_of_questions", questions(form).size());
                forms.add(row);
            }
            return Reply.json(BackendStub.array(forms));
        });

        // The caller's submissions of a form, newest first, with the first two answers as preview.
        server.route("GET", "/api/v1/prapatras/{id}/submissions", request -> {
            JsonObject form = server.find("forms", "id", request.param("id"));
            if (form == null) {
                return Reply.error(404, "no such form");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject submission : server.table("submissions")) {
                if (submission.get("prapatra_id").getAsInt() != form.get("id").getAsInt()
                        || submission.get("appuser_id").getAsInt() != request.user.get("id").getAsInt()) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", submission.get("id"));
                row.add("submitted_at", submission.get("submitted_at"));
                row.addProperty("comment_count", submission.has("comment_count") ? submission.get("comment_count").getAsInt() : 0);
                JsonArray answers = answers(form, submission);
                JsonArray preview = new JsonArray();
                for (int i = 0; i < answers.size() && i < 2; i++) {
                    preview.add(answers.get(i));
                }
                row.add("preview", preview);
                rows.add(0, row);
            }
            return Reply.json(BackendStub.array(rows));
        });

        // One submission: every question of the form with the answer that was sent.
        server.route("GET", "/api/v1/prapatras/{id}/submissions/{submission_id}", request -> {
            JsonObject form = server.find("forms", "id", request.param("id"));
            JsonObject submission = server.find("submissions", "id", request.param("submission_id"));
            if (form == null || submission == null || submission.get("prapatra_id").getAsInt() != form.get("id").getAsInt()
                    || submission.get("appuser_id").getAsInt() != request.user.get("id").getAsInt()) {
                return Reply.error(404, "no such submission");
            }
            JsonObject detail = new JsonObject();
            detail.add("prapatraList", answers(form, submission));
            return Reply.json(detail);
        });
    }

    static List<JsonObject> questions(JsonObject form) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement field : form.getAsJsonArray("fields")) {
            if (!NO_ANSWER.contains(field.getAsJsonObject().get("field_type").getAsString())) {
                questions.add(field.getAsJsonObject());
            }
        }
        return questions;
    }

    /** The form's questions with the stored answers; a choice answer (option ids) as the options' texts. */
    static JsonArray answers(JsonObject form, JsonObject submission) {
        JsonObject stored = submission.getAsJsonObject("answers");
        JsonArray answers = new JsonArray();
        for (JsonObject question : questions(form)) {
            String id = question.get("id").getAsString();
            String answer = stored.has(id) && !stored.get(id).isJsonNull() ? stored.get(id).getAsString() : null;
            if (answer != null && question.has("options")) {
                List<String> texts = new ArrayList<>();
                for (JsonElement option : question.getAsJsonArray("options")) {
                    if (Arrays.asList(answer.split(",")).contains(option.getAsJsonObject().get("id").getAsString())) {
                        texts.add(option.getAsJsonObject().get("text").getAsString());
                    }
                }
                answer = String.join(", ", texts);
            }
            JsonObject row = new JsonObject();
            row.add("id", question.get("id"));
            row.add("field_type", question.get("field_type"));
            row.add("question", question.get("question"));
            row.addProperty("answer", answer);
            answers.add(row);
        }
        return answers;
    }
}
