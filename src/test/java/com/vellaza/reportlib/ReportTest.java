/*
 * Checks the report screens against the test backend, from login through the report list to one
 * report's detail and comments. Each test logs in as a mobile number, builds activities with
 * Robolectric, and chains screens by rebuilding the next activity from the intent the previous one
 * started. Because loading is asynchronous, assertions wait on views or backend requests first.
 * The remaining tests cover the empty list, a reload that must not add a second comment divider,
 * and the error paths for an unknown report, a wrong token and a stopped server.
 */
package com.vellaza.reportlib;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendaza.jciindia.activity.MainActivity;
import com.vellaza.baselib.AppTestBase;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.reportlib.activity.ReportActivity;
import com.vellaza.reportlib.activity.ReportDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends AppTestBase {

    /**
     * Casts the view to TextView, so an id that is missing or belongs to another view type fails
     * the test with an exception rather than an assertion.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Measures at exactly 480 wide and at most 4000 tall, then lays out at the measured height, so
     * getChildAt returns bound rows; before any layout the RecyclerView has no children.
     */
    private static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        return recycler;
    }

    @Test
    public void drawerOpensTheReportListAndATapOpensTheReportWithItsComments() throws Exception {
        logIn("9876543210");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects the drawer item with identifier 7 and fires its listener, which is expected to
        // start the report list.
        main.drawer.setSelection(7L, true);
        // Robolectric records the started intent without launching it, so the list is built from
        // that intent with its extras.
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        final ReportActivity list = Robolectric.buildActivity(ReportActivity.class, listIntent).setup().get();
        assertEquals("Reports", list.toolbar.getTitle().toString());
        final RecyclerView reports = (RecyclerView) list.findViewById(R.id.report_List_Recycler);
        // The list loads asynchronously, so this waits until the adapter holds both rows before
        // reading any row.
        waitUntil(() -> reports.getAdapter().getItemCount() == 2);
        View first = laidOut(reports).getChildAt(0);
        assertEquals("REP-0012", ((TextView) first.findViewById(R.id.txtTopic)).getText().toString());
        assertEquals("Roads", ((TextView) first.findViewById(R.id.txtCategory)).getText().toString());
        assertEquals("In progress", ((TextView) first.findViewById(R.id.txtStatus)).getText().toString());

        first.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        final ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, detailIntent).setup().get();
        final RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recyclerComments);
        waitUntil(() -> comments.getAdapter() != null);
        assertEquals("REP-0012", detail.toolbar.getTitle().toString());
        assertEquals("MG Road, Pune", text(detail, R.id.txtTopic));
        assertEquals("Deep pothole near the bus stop.", text(detail, R.id.txtDescription));
        // The expected text keeps the two spaces after the comma exactly.
        assertEquals("04:45 PM,  20 Nov, 2026", text(detail, R.id.txtDateTime));
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("Team assigned.", ((TextView) laidOut(comments).getChildAt(0).findViewById(R.id.txtCommentItem)).getText().toString());

        detail.findViewById(R.id.imgReportImage).performClick();
        // Runs pending main-looper work so the fragment transaction started by the click has
        // committed before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("slideshow"));
    }

    @Test
    public void userWithoutReportsSeesTheEmptyState() throws Exception {
        logIn("9123456780");
        ReportActivity list = Robolectric.buildActivity(ReportActivity.class).setup().get();

        waitUntil(() -> list.findViewById(R.id.llErrorLayout).getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.nts_normal_error_text_report), text(list, R.id.txtResponseMessage));
        // Idles the looper so the error layout is measured before its on-screen rectangle is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View message = list.findViewById(R.id.txtResponseMessage);
        Rect onScreen = new Rect();
        assertTrue(message.getGlobalVisibleRect(onScreen));
        // A visible height equal to the view's own height means the message is not clipped by its
        // parent.
        assertEquals(message.getHeight(), onScreen.height());
    }

    /**
     * setup() drives the activity through create, start and resume, so loading begins before this
     * returns.
     */
    private ActivityController<ReportDetailActivity> openReport(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(ReportDetailActivity.class, intent).setup();
    }

    @Test
    public void commentDividerIsAddedOnceHoweverOftenTheReportReloads() throws Exception {
        logIn("9876543210");
        ActivityController<ReportDetailActivity> detail = openReport(12);
        final RecyclerView comments = (RecyclerView) detail.get().findViewById(R.id.recyclerComments);
        waitUntil(() -> comments.getAdapter() != null);

        // The resume is expected to fetch the report again, and the wait is for that second
        // recorded request.
        detail.pause().resume();
        waitUntil(() -> backend.requests().size() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // A divider added on every load would make this two after the reload.
        assertEquals(1, comments.getItemDecorationCount());
    }

    @Test
    public void unknownReportWrongTokenAndNoServerTakeTheirErrorPaths() throws Exception {
        logIn("9876543210");
        final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // No report with id 99 is expected for this user, so the app shows the generic
        // request-failed toast.
        openReport(99);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_request_failed), ShadowToast.getTextOfLatestToast());

        session.setAuthToken("tok-wrong");
        openReport(12);
        // The backend rejects the wrong token with 401; the app reacts by clearing the stored
        // token, which this wait detects.
        waitUntil(() -> session.getAuthToken() == null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unauthorized_access), ShadowToast.getTextOfLatestToast());
        assertEquals("com.fendaza.jciindia.activity.OnBoardingActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // no server: the snackbar offers a refresh
        logIn("9876543210");
        // The token was cleared above, hence the fresh login; stopping the server makes the next
        // fetch fail to connect.
        backend.stop();
        final ReportDetailActivity detail = openReport(12).get();
        // The snackbar text view exists only once the snackbar is shown.
        waitUntil(() -> detail.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(detail.getString(R.string.no_internet), text(detail, android.support.design.R.id.snackbar_text));
    }
}
