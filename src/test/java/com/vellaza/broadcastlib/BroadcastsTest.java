/*
 * Tests the broadcast list and details screens against the seeded backend. openList goes from home
 * through drawer item 5 and builds BroadcastsListActivity from the intent the drawer starts.
 * openFirstBroadcast taps row 0 and builds the details screen. openDetails builds details for a
 * given id and keeps its controller in detailsController for later lifecycle steps.
 * broadcastRequests reads the page numbers the list asked for from the backend's request log. The
 * tests cover paging and read marks, the empty list, details content and its links, missing or
 * failing broadcasts, and a document download with its permission requests and completion
 * notification.
 */
package com.vellaza.broadcastlib;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendaza.jciindia.activity.MainActivity;
import com.vellaza.baselib.AppTestBase;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.ui.SlideshowFragment;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.broadcastlib.activity.BroadcastDetailsActivity;
import com.vellaza.broadcastlib.activity.BroadcastsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backendstub.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The broadcast list and details, from the drawer item on, against the backend stand-in's seed. */
public class BroadcastsTest extends AppTestBase {

    /**
     * As in the other tests, each call removes the returned intent from the shadow application's
     * record.
     */
    private Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The pages of the broadcast list asked for so far. */
    private List<String> broadcastRequests() {
        // Keeps the order in which the requests reached the backend, so the list can be compared
        // as "[1, 2, 3]".
        List<String> pages = new ArrayList<>();
        for (Request request : backend.requests()) {
            if (request.path.equals("/api/v1/broadcasts")) {
                pages.add(request.query("page"));
            }
        }
        return pages;
    }

    /**
     * The id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Home, then the drawer's broadcasts item: the list screen as the drawer starts it. */
    private BroadcastsListActivity openList() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.drawer.openDrawer();
        RecyclerView items = home.drawer.getRecyclerView();
        // Identifier 5 is the broadcasts item. Unlike in HomeDrawerTest, there is no scrolling
        // here, so the row must already be within the open drawer's view.
        int position = home.drawer.getPosition(5L);
        waitUntil(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The drawer tap only records a started activity. Robolectric does not launch it, so the
        // test builds it from that intent.
        return Robolectric.buildActivity(BroadcastsListActivity.class, nextStartedActivity()).setup().get();
    }

    /** The list's first row (the newest broadcast, 11) tapped: its details screen, loaded. */
    private BroadcastDetailsActivity openFirstBroadcast() throws Exception {
        BroadcastsListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerBroadCastList);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        BroadcastDetailsActivity details = Robolectric.buildActivity(BroadcastDetailsActivity.class, nextStartedActivity()).setup().get();
        // An empty subject means the details have not loaded yet, so the wait ends once the
        // subject is filled.
        waitUntil(() -> !text(details.getWindow().getDecorView(), R.id.broadcastlib_subject).isEmpty());
        return details;
    }

    /**
     * Set by openDetails so that a test can pause and resume the last details screen it opened. It
     * stays null until openDetails runs.
     */
    private ActivityController<BroadcastDetailsActivity> detailsController;

    private BroadcastDetailsActivity openDetails(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BroadcastDetailsActivity.class).putExtra("id", id);
        detailsController = Robolectric.buildActivity(BroadcastDetailsActivity.class, intent).setup();
        BroadcastDetailsActivity details = detailsController.get();
        // The loader either is not in the layout or is hidden once loading ends. Either case ends
        // the wait.
        waitUntil(() -> details.findViewById(R.id.broadcastlib_progressLoader) == null
                || details.findViewById(R.id.broadcastlib_progressLoader).getVisibility() == View.GONE);
        return details;
    }

    @Test
    public void listShowsAllPagesNewestFirstAndTapOpensDetailsMarkedRead() throws Exception {
        logIn("9876543210");
        BroadcastsListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerBroadCastList);

        // two broadcasts a page: page 1 leaves the footer in view, so page 2 follows at once
        waitUntil(() -> broadcastRequests().size() == 2 && rows.getAdapter().getItemCount() == 4
                && rows.findViewHolderForAdapterPosition(2) != null);
        // Row 0 is the newest broadcast.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Leadership workshop", text(first, R.id.txtTopic));
        assertEquals("Training", text(first, R.id.txtDepartment));
        assertEquals("Renewal reminder", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.txtTopic));
        assertEquals("Annual meet venue", text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.txtTopic));
        // The first broadcast has attachments, so its icon shows. Row 1 has none, so its whole
        // attachment container is gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgAttachment).getVisibility());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llAttachmentsContainer).getVisibility());
        // A visible readView marks the broadcast as unread.
        assertEquals(View.VISIBLE, first.findViewById(R.id.readView).getVisibility());

        // scrolling down to the footer asks for page 3, which is empty: the footer goes
        rows.scrollBy(0, 10000);
        // Waits for the third request, for layout to settle after the scroll, and for the footer's
        // spinner to stop.
        waitUntil(() -> broadcastRequests().size() == 3 && !rows.isLayoutRequested() && footerGone(rows));
        assertEquals("[1, 2, 3]", broadcastRequests().toString());
        // Page 3 was empty, so the item count stays at four.
        assertEquals(4, rows.getAdapter().getItemCount());

        rows.scrollBy(0, -10000);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        first = rows.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(BroadcastDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row passes the newest broadcast's id, 11.
        assertEquals(11, intent.getIntExtra("id", 0));
        // Rebinding the rows lets row 0 show its read state. readView becomes INVISIBLE rather
        // than GONE.
        rows.getAdapter().notifyDataSetChanged();
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.readView).getVisibility() == View.INVISIBLE);
    }

    /** The page that was asked for has come in: no footer row, or one whose spinner is gone. */
    private static boolean footerGone(RecyclerView rows) {
        // The holder at position 3 is taken as the footer row. If it is unbound, the footer counts
        // as gone.
        RecyclerView.ViewHolder footer = rows.findViewHolderForAdapterPosition(3);
        return footer == null || footer.itemView.findViewById(R.id.pbFooter).getVisibility() == View.GONE;
    }

    @Test
    public void listWithoutBroadcastsShowsEmptyState() throws Exception {
        logIn("9876543210");
        // Clears the seeded broadcasts under the backend's lock before the list loads, so the
        // first page comes back empty.
        synchronized (backend) {
            backend.table("broadcasts").clear();
        }
        BroadcastsListActivity list = openList();

        // With no broadcasts, the error panel replaces the list and shows the broadcasts header
        // string.
        waitUntil(() -> list.findViewById(R.id.llErrorLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.llRecyclerContainer).getVisibility());
        assertEquals(list.getString(R.string.nts_header_broadcast), text(list.getWindow().getDecorView(), R.id.txtResponseMessage));
        // The panel's button closes the list screen.
        list.findViewById(R.id.btnAllForms).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void detailsShowBroadcastWithDocumentsImagesLinkAndInterlinks() throws Exception {
        logIn("9876543210");
        BroadcastDetailsActivity details = openFirstBroadcast();
        View screen = details.getWindow().getDecorView();

        // The toolbar title is the broadcast's subject.
        assertEquals("Leadership workshop", details.toolbar.getTitle().toString());
        assertEquals("Training desk", text(screen, R.id.broadcastlib_sender));
        assertEquals("Slides and photos from Saturday's workshop.", text(screen, R.id.broadcastlib_description));
        // The schedule shows the time, a comma and two spaces, then the day and month, a comma,
        // and the year.
        assertEquals("10:30 AM,  14 Dec, 2026", text(screen, R.id.broadcastlib_schedule));
        assertEquals("Workshop page", text(screen, R.id.broadcastlib_url_title));
        RecyclerView files = details.findViewById(R.id.recycler_file);
        // Two documents. The second row's name is checked once it is bound.
        assertEquals(2, files.getAdapter().getItemCount());
        waitUntil(() -> files.findViewHolderForAdapterPosition(1) != null);
        assertEquals("attendees.xls", text(files.findViewHolderForAdapterPosition(1).itemView, com.vellaza.baselib.R.id.txtPdfName));

        // the link opens in a custom tab, or (no such browser here) in whatever views it
        details.findViewById(R.id.broadcastlib_url_button).performClick();
        Intent link = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Whichever way the link opens, the intent is a plain VIEW with the broadcast's URL.
        assertEquals("https://example.org/workshop", link.getDataString());

        // an image opens the slideshow over both images
        RecyclerView images = details.findViewById(R.id.recycler_image_gallery);
        waitUntil(() -> images.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second image opens the slideshow at that image, so its counter reads "2 of
        // 2".
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> details.getSupportFragmentManager().findFragmentByTag("slideshow") != null);
        SlideshowFragment slideshow = (SlideshowFragment) details.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertEquals("2 of 2", text(slideshow.getView(), com.vellaza.baselib.R.id.coreutil_position_text_view));

        // interlinks: a form group and an info group, each a header and one item; the item opens
        // the other broadcast through its deep link
        RecyclerView interlinks = details.findViewById(R.id.deeplinkRecycler);
        // Two headers and two items. Position 3 is the item of the second group.
        assertEquals(4, interlinks.getAdapter().getItemCount());
        waitUntil(() -> interlinks.findViewHolderForAdapterPosition(3) != null);
        View item = interlinks.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Earlier broadcast", text(item, com.vellaza.baselib.R.id.txtItemLink));
        item.performClick();
        Intent deepLink = nextStartedActivity();
        assertEquals("sampleapp_demo://broadcast_Detail", deepLink.getDataString());
        // Resolving the deep link through the package manager confirms that the manifest maps it
        // to the details screen.
        assertEquals(BroadcastDetailsActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(deepLink, 0).activityInfo.name);
        // Built from the deep-link intent alone, without an "id" extra. It should still load the
        // other broadcast, "Renewal reminder".
        BroadcastDetailsActivity other = Robolectric.buildActivity(BroadcastDetailsActivity.class, deepLink).setup().get();
        waitUntil(() -> "Renewal reminder".equals(text(other.getWindow().getDecorView(), R.id.broadcastlib_subject)));
    }

    @Test
    public void unknownIdShowsNotFound() throws Exception {
        logIn("9876543210");
        // The seed has no broadcast 99. The not-found view offers a back button that finishes the
        // screen.
        BroadcastDetailsActivity details = openDetails(99);

        assertNotNull(details.findViewById(com.vellaza.baselib.R.id.btnBack));
        details.findViewById(com.vellaza.baselib.R.id.btnBack).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void spinnerStopsAfterRefusedAndFailedRequests() throws Exception {
        logIn("9876543210");
        new SessionManager(RuntimeEnvironment.getApplication()).setAuthToken("expired");
        // With the expired token the server refuses the request. The loader stops and the login
        // screen is started.
        BroadcastDetailsActivity refused = openDetails(11);
        assertEquals(View.GONE, refused.findViewById(R.id.broadcastlib_progressLoader).getVisibility());
        assertEquals("com.fendaza.jciindia.activity.OnBoardingActivity", nextStartedActivity().getComponent().getClassName());

        // a broadcast the server cannot render (no subject) makes it fail with 500
        logIn("9876543210");
        // Removes broadcast 12's subject under the backend's lock. The following request then
        // fails as the comment above says.
        synchronized (backend) {
            backend.find("broadcasts", "id", 12).remove("subject");
        }
        BroadcastDetailsActivity failed = Robolectric.buildActivity(BroadcastDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BroadcastDetailsActivity.class).putExtra("id", 12)).setup().get();
        // The failure is reported as a toast, so the test waits for its text before checking the
        // loader.
        waitUntil(() -> failed.getString(R.string.api_request_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, failed.findViewById(R.id.broadcastlib_progressLoader).getVisibility());
    }

    @Test
    public void readPermissionGrantDownloadsOtherTypesThroughDownloadManagerAndItsCompletionIsAnnounced() throws Exception {
        logIn("9876543210");
        BroadcastDetailsActivity details = openDetails(11);
        RecyclerView files = details.findViewById(R.id.recycler_file);
        waitUntil(() -> files.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second document opens a dialog of actions. Item 0 of its list is taken as
        // the download choice.
        files.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);

        // neither storage permission is held yet: write is asked first, then read
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        // Grants write permission and feeds the result back by hand with request code 1. The
        // screen then asks for read permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        details.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The read grant comes back with request code 2, which should start the download.
        details.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        DownloadManager downloads = (DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request was queued, for the document's URL from the seed.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://127.0.0.1:9/files/attendees.xls", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // the completion of another screen's download is not announced here; this one's is, under
        // its own name, also after the screen came back and could not load its documents again
        NotificationManager notifications = (NotificationManager) details.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the id of the queued download from the cursor that the shadow DownloadManager
        // returns.
        Cursor cursor = downloads.query(new DownloadManager.Query());
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        // id + 1 belongs to no download from this screen, so no notification may appear.
        details.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        // With the backend stopped, the resumed screen cannot reload its documents. The completion
        // below must still be announced under the file's name.
        backend.stop();
        // detailsController is the controller kept by openDetails, which lets the test pause and
        // resume this same screen.
        detailsController.pause().resume();
        details.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("attendees.xls", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
