/*
 * Drives the form builder's list screens under Robolectric after logging in: the forms list opened
 * from the home drawer, its empty state, a form's submissions list, and the submission detail
 * screen opened from that list, from a push notification, or for an id the backend lacks. Each
 * screen is built from the Intent the previous screen started, which nextStartedActivity takes
 * from the application's queue. Each test then waits with waitUntil for the backend's answer
 * before asserting. Rows are read through row, which forces a layout so the RecyclerView binds
 * holders, and through text and texts, which read TextViews.
 */
package com.vellaza.formbuilderlib;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendaza.jciindia.activity.MainActivity;
import com.fendaza.jciindia.service.MyFcmListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.vellaza.baselib.AppTestBase;
import com.vellaza.baselib.model.Prapatras;
import com.vellaza.formbuilderlib.activity.FetchFormsActivity;
import com.vellaza.formbuilderlib.activity.ListSubmissionsActivity;
import com.vellaza.formbuilderlib.activity.NewFormRenderActivity;
import com.vellaza.formbuilderlib.activity.SubmissionDetailActivity;
import com.vellaza.formbuilderlib.adapter.SubmissionListAdapter;
import com.vellaza.formbuilderlib.database.DraftDatabaseHelper;
import com.vellaza.formbuilderlib.entity.DraftAnswer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backendstub.Request;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forms list, a form's submissions and one submission, against the backend stand-in. */
public class FormListsTest extends AppTestBase {

    /**
     * Robolectric removes the Intent it returns from the queue, so each call yields the next
     * launch in order, and the tests call it once after each click.
     */
    private Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The cast is unchecked, so the id must name a TextView under parent; an id that finds nothing
     * makes findViewById return null and the call throw.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of a submission's question/answer views, or of a detail screen's answers. */
    private static List<String> texts(LinearLayout layout) {
        // Every child must be a TextView or the cast throws. Child order is kept, so question and
        // answer alternate, as in [Your name, Asha, Favourite event, Workshop].
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The requests for the forms list (the home screen makes its own). */
    private List<Request> formListRequests() {
        // The path must match exactly, and the backend's order is kept, so index 1 is the second
        // forms-list request, the one for the next page.
        List<Request> requests = new ArrayList<>();
        for (Request request : backend.requests()) {
            if (request.path.equals("/api/v1/prapatras")) {
                requests.add(request);
            }
        }
        return requests;
    }

    /** Lays the list out again and returns the row view at this adapter position. */
    private View row(RecyclerView list, int position) {
        // A fixed exact size of 480 by 1600 pixels makes the list bind holders for every position
        // that fits. For a position that isn't laid out, findViewHolderForAdapterPosition returns
        // null and reading itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void formsDrawerItemListsFormsWithDraftMarkerAndOpensOne() throws Exception {
        logIn("9876543210");
        // Saved before any screen is built, so the forms list sees a draft for form id 2, which
        // the asserts expect on "Event registration" and not on form 1.
        DraftAnswer draft = new DraftAnswer();
        draft.setFormId(2);
        draft.setFieldId(21);
        draft.setFieldType("text");
        draft.setAnswer("Gala");
        new DraftDatabaseHelper(RuntimeEnvironment.getApplication()).saveAnswer(draft);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The true argument makes the selection act as a click, which is what starts the forms
        // screen checked next.
        home.drawer.setSelection(9L, true);
        Intent intent = nextStartedActivity();
        assertEquals(FetchFormsActivity.class.getName(), intent.getComponent().getClassName());
        FetchFormsActivity forms = Robolectric.buildActivity(FetchFormsActivity.class, intent).setup().get();
        assertEquals("Forms", forms.toolbar.getTitle().toString());
        RecyclerView list = forms.findViewById(R.id.recyclerFormList);
        // Four forms (three of this area's seed and the form screen's) and the footer; the footer
        // in view asks for page 2, which is empty and hides it.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        // Binding the footer at position 4 is what triggers the request for the next page, so the
        // test waits for a second forms-list request afterwards.
        View footer = row(list, 4);
        waitUntil(() -> formListRequests().size() == 2);
        // Each poll lays the list out again, so a pending adapter change reaches the footer before
        // its progress bar is checked.
        waitUntil(() -> { row(list, 4); return footer.findViewById(R.id.pbFooter).getVisibility() == View.GONE; });
        assertEquals("2", formListRequests().get(1).query("page"));

        // Row 1 is form id 1, which has no draft, so its marker is INVISIBLE rather than GONE; the
        // form with the saved draft shows it.
        View memberFeedback = row(list, 1);
        assertEquals("Member feedback", text(memberFeedback, R.id.forbuilderlib_form_name));
        assertEquals("3", text(memberFeedback, R.id.txtNumberOfQuestions));
        assertEquals(View.INVISIBLE, memberFeedback.findViewById(R.id.imgDraft).getVisibility());
        View registration = row(list, 2);
        assertEquals("Event registration", text(registration, R.id.forbuilderlib_form_name));
        assertEquals(View.VISIBLE, registration.findViewById(R.id.imgDraft).getVisibility());

        // The click must land on llParent, the view that carries the listener; the started Intent
        // carries the row's id and form name.
        memberFeedback.findViewById(R.id.llParent).performClick();
        Intent open = nextStartedActivity();
        assertEquals(NewFormRenderActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));
        assertEquals("Member feedback", open.getStringExtra("form_name"));
    }

    @Test
    public void noFormsShowsTheEmptyState() throws Exception {
        logIn("9876543210");
        // Emptying the forms table before the screen is built makes the first fetch return
        // nothing.
        backend.table("forms").clear();
        FetchFormsActivity forms = Robolectric.buildActivity(FetchFormsActivity.class).setup().get();

        // The empty state is ownerLayout becoming visible while the list itself is set to GONE.
        waitUntil(() -> forms.ownerLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, forms.findViewById(R.id.recyclerFormList).getVisibility());
        assertEquals("No forms yet", forms.headerText.getText().toString());
    }

    @Test
    public void mySubmissionsListsThemAndOpensOne() throws Exception {
        logIn("9876543210");
        // The form screen needs only the id extra for its menu to open the submissions list.
        Intent formIntent = new Intent(RuntimeEnvironment.getApplication(), NewFormRenderActivity.class);
        formIntent.putExtra("id", 1);
        NewFormRenderActivity form = Robolectric.buildActivity(NewFormRenderActivity.class, formIntent).setup().get();
        shadowOf(form).clickMenuItem(R.id.forbuilderlib_action_show_my_submission);
        Intent intent = nextStartedActivity();
        assertEquals(ListSubmissionsActivity.class.getName(), intent.getComponent().getClassName());
        ListSubmissionsActivity submissions = Robolectric.buildActivity(ListSubmissionsActivity.class, intent).setup().get();
        assertEquals("My submissions", submissions.toolbar.getTitle().toString());
        RecyclerView list = submissions.findViewById(R.id.recyclerSubmissionList);
        // Three items: position 0 is the header, whose count reads "2", followed by the two
        // submissions.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("2", text(row(list, 0), R.id.txtListCount));
        // Newest first: the second submission has no date.
        View undated = row(list, 1);
        // A missing date shows as an empty string, and a comment count of zero still shows as
        // "(0)".
        assertEquals("", text(undated, R.id.txtDate));
        assertEquals("(0)", text(undated, R.id.txtComments));
        undated.findViewById(R.id.llListSubmission).performClick();
        Intent undatedIntent = nextStartedActivity();
        assertEquals(2, undatedIntent.getIntExtra("id", 0));
        // The undated submission's Intent carries its id, 2, and no submitted_at extra at all.
        assertNull(undatedIntent.getStringExtra("submitted_at"));
        View first = row(list, 2);
        assertEquals("02/11/26", text(first, R.id.txtDate));
        assertEquals("(9:15 am)", text(first, R.id.txtTime));
        assertEquals("(3)", text(first, R.id.txtComments));
        // The preview numbers each question with a period and two spaces, then gives its answer as
        // a separate view.
        List<String> preview = texts((LinearLayout) first.findViewById(R.id.llQuestionAnswer));
        assertEquals("[1.  Your name, Asha, 2.  Favourite event, Workshop]", preview.toString());

        first.findViewById(R.id.llListSubmission).performClick();
        Intent detailIntent = nextStartedActivity();
        assertEquals(SubmissionDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail Intent names both the form, through prapatra_id, and the submission, through
        // id.
        assertEquals(1, detailIntent.getIntExtra("prapatra_id", 0));
        assertEquals(1, detailIntent.getIntExtra("id", 0));
        SubmissionDetailActivity detail = Robolectric.buildActivity(SubmissionDetailActivity.class, detailIntent).setup().get();
        assertEquals("Submission", detail.toolbar.getTitle().toString());
        LinearLayout answers = detail.findViewById(R.id.llSubmissionAnswers);
        // Six children are three question and answer pairs; they arrive after an asynchronous
        // load, hence the wait.
        waitUntil(() -> answers.getChildCount() == 6);
        // text needs a parent View, so the window's decor view serves as the root for the whole
        // screen.
        assertEquals("02/11/26 (9:15 am)", text(detail.getWindow().getDecorView(), R.id.txtSubmittedAt));
        assertEquals("[Your name, Asha, Favourite event, Workshop, Comments, More workshops]", texts(answers).toString());
    }

    @Test
    public void recycledRowGetsItsSpacerBack() {
        // Two submissions are built straight from JSON so the adapter can run with no backend. The
        // second one's last preview entry has no answer.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
        List<Prapatras> rows = gson.fromJson("[{\"id\": 1, \"preview\": [{\"question\": \"Skills\", \"answer\": \"Design\"}]},"
                + "{\"id\": 2, \"preview\": [{\"question\": \"Event\", \"answer\": \"Gala\"}, {\"question\": \"Date\"}]}]",
                new TypeToken<ArrayList<Prapatras>>() { }.getType());
        SubmissionListAdapter adapter = new SubmissionListAdapter(RuntimeEnvironment.getApplication(), 3, rows);
        // A single holder is created and bound twice, which is how RecyclerView reuses a row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new LinearLayout(RuntimeEnvironment.getApplication()), 1);

        // Position 1 hides the spacer, and rebinding the same holder at position 2 must show it
        // again. So the adapter has to set the visibility both ways rather than only hiding it.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.view_negative_margin).getVisibility());
        adapter.onBindViewHolder(holder, 2);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.view_negative_margin).getVisibility());
    }

    @Test
    public void pushOpensTheSubmission() throws Exception {
        logIn("9876543210");
        // FCM data values are strings, so the ids go in as strings even though the detail screen
        // works with numbers.
        Bundle push = new Bundle();
        push.putString("title", "Your submission");
        push.putString("click_action", "OPEN_FORM_SUBMISSION_DETAIL_ACTIVITY");
        push.putString("prapatra_id", "1");
        push.putString("prapatra_data_id", "2");
        // The service is created by Robolectric and given the message directly, with no messaging
        // connection involved.
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's PendingIntent may hold a stack of intents; the last one is the
        // activity shown on top, so it is the one checked.
        Intent[] opened = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntents();
        Intent intent = opened[opened.length - 1];
        assertEquals(SubmissionDetailActivity.class.getName(), intent.getComponent().getClassName());
        SubmissionDetailActivity detail = Robolectric.buildActivity(SubmissionDetailActivity.class, intent).setup().get();

        LinearLayout answers = detail.findViewById(R.id.llSubmissionAnswers);
        waitUntil(() -> answers.getChildCount() == 6);
        // Submission 2's empty comment shows as "-". It has no date, so the submitted-at line is
        // hidden.
        assertEquals("[Your name, Asha V, Favourite event, Summit, Comments, -]", texts(answers).toString());
        assertEquals(View.GONE, detail.findViewById(R.id.txtSubmittedAt).getVisibility());
    }

    @Test
    public void unknownSubmissionShowsNotFound() throws Exception {
        logIn("9876543210");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmissionDetailActivity.class);
        // String extras under the gcm_ keys, with a submission id, 99, that the backend does not
        // have.
        intent.putExtra("gcm_prapatra_id", "1");
        intent.putExtra("gcm_prapatra_data_id", "99");
        SubmissionDetailActivity detail = Robolectric.buildActivity(SubmissionDetailActivity.class, intent).setup().get();

        // The not-found layout replaces the content, so btnBack appears and the answers layout is
        // no longer in the view tree.
        waitUntil(() -> detail.findViewById(R.id.btnBack) != null);
        assertNull(detail.findViewById(R.id.llSubmissionAnswers));
        detail.findViewById(R.id.btnBack).performClick();
        // The back button only finishes the screen; no other screen is started.
        assertTrue(detail.isFinishing());
    }
}
