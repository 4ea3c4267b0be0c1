/*
 * Robolectric tests that drive the info center screens against the seeded backend, from the home
 * drawer through the bucket and page lists into the detail, list and gallery pages. Before each
 * test a session is logged in. Each test then builds its activities with start or an
 * ActivityController, waits for backend answers with waitUntil, and reads what is visible through
 * texts and screen. It taps rows with tap and dialog entries with choose, and checks the intents
 * each tap starts through next. Download counts come from the shadow DownloadManager and grow
 * within a test, so later assertions build on the earlier steps.
 */
package com.vellaza.infocenterlib;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendaza.jciindia.activity.MainActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.vellaza.baselib.AppTestBase;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.infocenterlib.activity.BucketsListActivity;
import com.vellaza.infocenterlib.activity.PageDActivity;
import com.vellaza.infocenterlib.activity.PageGActivity;
import com.vellaza.infocenterlib.activity.PageLActivity;
import com.vellaza.infocenterlib.activity.PageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backendstub.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The info center against the backend stand-in's seed: bucket 1 "Handbook" holds 12 pages (page 1
 * detail, 2 list, 3 gallery, 4 url, 5-12 detail), ten to a page of the list; bucket 2 "Events".
 */
public class InfoCenterTest extends AppTestBase {

    /**
     * The grant result handed to onRequestPermissionsResult when a test answers a permission
     * request itself.
     */
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    @Before
    public void logInAsha() {
        // Runs before every test, so each screen loads with a valid session for this mobile
        // number. Tests that change the stored token rely on this fresh login.
        logIn("9876543210");
    }

    // ---- helpers

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible, but
        // backend loads it starts may still be pending, so callers wait afterwards.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent page(Class<?> type, int bucketId, int id) {
        // Carries the bucket_id and id extras, the same two keys the page list is checked to put
        // on the intents it starts.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bucket_id", bucketId).putExtra("id", id);
    }

    /** The texts of the visible text views under the view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view drops its whole subtree, so text inside an invisible parent never
        // counts, even when the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and other TextView subclasses are counted here too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first recursion keeps the texts in the order of the view hierarchy.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> screen(Activity activity) {
        // Starting from the decor view takes in the toolbar as well as the content. Dialogs and
        // other separate windows are not included.
        return texts(activity.getWindow().getDecorView());
    }

    private void waitForRows(final RecyclerView list, final int rows) throws Exception {
        // Requires the adapter, the exact item count and at least one laid-out child, so a row
        // exists to read or tap. For example, 11 on the page list is the header plus ten pages.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
    }

    private void tap(RecyclerView list, int position) throws Exception {
        // RecyclerView only keeps view holders for laid-out positions, so the row is scrolled into
        // view first and the test waits until its holder exists.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted, such as starting an activity or showing a dialog, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the entry of the latest dialog's list. */
    private static void choose(int position) {
        // The latest dialog must be a support AlertDialog with a list, otherwise the cast fails.
        // performItemClick with a null view still fires the list's item listener for that
        // position.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        // Each call consumes one recorded start, so consecutive taps each read their own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int downloads() {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The count only grows during a test, which is why the permission test expects 1, then 2,
        // then 3.
        return shadowOf(manager).getRequestCount();
    }

    private static void grant(String... permissions) {
        // Granted on the application, so every activity started later in the same test sees the
        // grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    // ---- buckets

    @Test
    public void drawerItemOpensTheBucketsAndATapTheBucketsPages() throws Exception {
        MainActivity home = start(MainActivity.class, new Intent());
        home.drawer.openDrawer();
        RecyclerView drawerList = home.drawer.getRecyclerView();
        // getPosition(6) gives the list position of drawer item 6, which must be scrolled to and
        // tapped like any other row.
        tap(drawerList, home.drawer.getPosition(6));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BucketsListActivity.class.getName(), opened.getComponent().getClassName());

        // Robolectric records started activities but does not launch them, so the recorded intent
        // is used to build the next screen.
        BucketsListActivity buckets = start(BucketsListActivity.class, opened);
        assertEquals("Info Center", buckets.toolbar.getTitle().toString());
        RecyclerView list = buckets.findViewById(R.id.infocenterlib_buckets_recycler_view);
        // Two rows, the seeded Handbook and Events buckets.
        waitForRows(list, 2);
        assertTrue(screen(buckets).contains("Handbook"));
        assertTrue(screen(buckets).contains("Events"));

        // Row 0 is Handbook, so the page list must be opened for bucket 1.
        tap(list, 0);
        Intent pages = next(buckets);
        assertEquals(PageListActivity.class.getName(), pages.getComponent().getClassName());
        assertEquals(1, pages.getIntExtra("bucket_id", 0));
    }

    @Test
    public void noBucketsShowBaseActivitysEmptyStateToAnOwner() throws Exception {
        // With the buckets table emptied the list answer is empty, and the owner flag picks the
        // owner's empty-state layout.
        backend.table("buckets").clear();
        new SessionManager(RuntimeEnvironment.getApplication()).putBoolean(SessionManager.KEY_IS_OWNER, true);
        final BucketsListActivity buckets = start(BucketsListActivity.class, new Intent());
        waitUntil(() -> buckets.ownerLayout.getVisibility() == View.VISIBLE);
        assertTrue(screen(buckets).contains(buckets.getString(R.string.nts_header_infocenter_point_1)));
    }

    // ---- page list

    @Test
    public void pageListLoadsMorePagesOnScrollAndOpensEachTemplate() throws Exception {
        // The page list needs only bucket_id.
        PageListActivity pages = start(PageListActivity.class, new Intent().putExtra("bucket_id", 1));
        RecyclerView list = pages.findViewById(R.id.infocenterlib_pages_recycler_view);
        waitForRows(list, 11);      // the header image and the first ten pages
        assertEquals("Handbook", pages.toolbar.getTitle().toString());
        assertTrue(screen(pages).contains("Chapter history"));

        // Scrolling 200 pixels reaches the end of the first ten pages and asks for the next ones.
        list.scrollBy(0, 200);
        waitForRows(list, 13);      // all twelve pages

        String[] targets = {PageDActivity.class.getName(), PageLActivity.class.getName(), PageGActivity.class.getName()};
        // Position 0 is the header image, so positions 1 to 3 are pages 1 to 3. Each page's id
        // therefore equals its position, and the targets follow the detail, list and gallery
        // templates.
        for (int position = 1; position <= 3; position++) {
            tap(list, position);
            Intent opened = next(pages);
            assertEquals(targets[position - 1], opened.getComponent().getClassName());
            assertEquals(position, opened.getIntExtra("id", 0));
            assertEquals(1, opened.getIntExtra("bucket_id", 0));
        }
        // Page 4 is the url template, so it starts a view intent for its address instead of one of
        // the app's screens.
        tap(list, 4);
        Intent tab = next(pages);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.org/", tab.getDataString());
    }

    @Test
    public void footerShowsWhileTheNextPageLoads() throws Exception {
        PageListActivity pages = start(PageListActivity.class, new Intent().putExtra("bucket_id", 1));
        RecyclerView list = pages.findViewById(R.id.infocenterlib_pages_recycler_view);
        waitForRows(list, 11);

        list.scrollBy(0, 200);
        // Checked before the next page is answered: 11 rows plus a footer at position 11, with
        // view type 2.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(11));
        waitForRows(list, 13);
    }

    @Test
    public void recreatedPageListLoadsItsPagesAgain() throws Exception {
        ActivityController<PageListActivity> controller =
                Robolectric.buildActivity(PageListActivity.class, new Intent().putExtra("bucket_id", 1)).setup();
        waitForRows((RecyclerView) controller.get().findViewById(R.id.infocenterlib_pages_recycler_view), 11);

        // recreate replaces the activity and its views, so the list is looked up again, and the
        // new instance must load its pages afresh.
        controller.recreate();
        RecyclerView list = controller.get().findViewById(R.id.infocenterlib_pages_recycler_view);
        waitForRows(list, 11);
        assertTrue(screen(controller.get()).contains("Chapter history"));
    }

    @Test
    public void unknownBucketShowsNotFoundAndAnEndedSessionGoesToLogin() throws Exception {
        // Bucket 99 is not seeded, so the screen shows a not-found layout with a back button in
        // place of the list.
        final PageListActivity missing = start(PageListActivity.class, new Intent().putExtra("bucket_id", 99));
        waitUntil(() -> missing.findViewById(R.id.btnBack) != null);
        assertNull(missing.findViewById(R.id.infocenterlib_pages_recycler_view));

        // Changing the stored token makes the session's token stale. The load is then refused, the
        // saved token is cleared and the onboarding screen is started.
        backend.find("appusers", "mobile_number", "9876543210").addProperty("token", "ended");
        PageListActivity pages = start(PageListActivity.class, new Intent().putExtra("bucket_id", 1));
        waitUntil(() -> new SessionManager(pages).getAuthToken() == null);
        assertEquals("com.fendaza.jciindia.activity.OnBoardingActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageListKeepsItsPagesOverAPauseAndShowsAPageAnsweredWhileStopped() throws Exception {
        // paused and resumed with no state saved, as under a translucent screen
        ActivityController<PageListActivity> paused =
                Robolectric.buildActivity(PageListActivity.class, new Intent().putExtra("bucket_id", 1)).setup();
        RecyclerView list = paused.get().findViewById(R.id.infocenterlib_pages_recycler_view);
        waitForRows(list, 11);
        list.scrollBy(0, 200);
        waitForRows(list, 13);
        // Paused and resumed without a stop: the 13 rows must stay as they were.
        paused.pause().resume();
        waitForRows(list, 13);
        // The first screen is torn down before the second one is built.
        paused.pause().stop().destroy();

        // the second page is answered while the screen is stopped, and is listed when the user returns
        ActivityController<PageListActivity> stopped =
                Robolectric.buildActivity(PageListActivity.class, new Intent().putExtra("bucket_id", 1)).setup();
        final RecyclerView rows = stopped.get().findViewById(R.id.infocenterlib_pages_recycler_view);
        waitForRows(rows, 11);
        rows.scrollBy(0, 200);
        // The state is saved while the second page's request is still in flight.
        stopped.pause().stop().saveInstanceState(new Bundle());
        waitForRows(rows, 11);      // answered: the footer row is gone
        // Once back on screen, the count of 13 (header plus twelve pages) shows that the answer
        // received while stopped was kept.
        stopped.restart().resume();
        waitUntil(() -> rows.getAdapter().getItemCount() == 13);
    }

    @Test
    public void pagesWithoutTheirDataStillOpenOnATap() throws Exception {
        // Removing the data of pages 2 and 4: the list page still opens its screen, while the url
        // page has no address and only shows a toast.
        backend.find("pages", "id", 2).remove("data");
        backend.find("pages", "id", 4).remove("data");
        PageListActivity pages = start(PageListActivity.class, new Intent().putExtra("bucket_id", 1));
        RecyclerView list = pages.findViewById(R.id.infocenterlib_pages_recycler_view);
        waitForRows(list, 11);

        tap(list, 2);
        assertEquals(PageLActivity.class.getName(), next(pages).getComponent().getClassName());
        tap(list, 4);
        assertEquals("NO DATA FOUND !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReusedPageLRowShowsNoDescriptionOfTheItemBefore() throws Exception {
        // Appends a regular item with a title and no description to page 2, so its list has three
        // rows: the help desk phone, Membership rules and Dues.
        backend.find("pages", "id", 2).getAsJsonObject("page").getAsJsonObject("data").getAsJsonArray("page_data")
                .add(BackendStub.GSON.fromJson("{\"type\": \"regular\", \"title\": {\"text\": \"Dues\"}}", JsonObject.class));
        PageLActivity screen = start(PageLActivity.class, page(PageLActivity.class, 1, 2));
        RecyclerView items = screen.findViewById(R.id.infocenterlib_page_l_view);
        waitForRows(items, 3);

        // the row of "Membership rules" bound again to "Dues", as the list does when it reuses a row
        RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(1);
        // Binding position 2 into the holder of position 1 checks that the description is cleared
        // when the new item has none.
        items.getAdapter().bindViewHolder(row, 2);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.infocenterlib_item_description)).getText().toString());
    }

    // ---- pages

    @Test
    public void pageDShowsTheDetailItsLinkInterlinkAndDocuments() throws Exception {
        final PageDActivity detail = start(PageDActivity.class, page(PageDActivity.class, 1, 1));
        // The description appears only after the page loads, so the test waits for it before
        // reading the rest of the screen.
        waitUntil(() -> screen(detail).contains("How the chapter began and grew."));
        List<String> shown = screen(detail);
        assertTrue(shown.contains("Chapter history"));
        assertTrue(shown.contains("Read more online"));
        assertTrue(shown.contains("Annual meet"));
        assertTrue(shown.contains("history.pdf"));
        assertTrue(shown.contains("minutes.docx"));

        // The link button opens the link's address.
        detail.findViewById(R.id.infocenterlib_url_button).performClick();
        assertEquals("https://example.org/history", next(detail).getDataString());

        RecyclerView interlinks = detail.findViewById(R.id.deeplinkRecycler);
        // Interlink row 1 points to page 3.
        tap(interlinks, 1);
        Intent link = next(detail);
        assertEquals(3, link.getIntExtra("id", 0));
        // Resolving through the package manager, instead of reading the component, checks which
        // screen the intent actually reaches.
        ResolveInfo target = detail.getPackageManager().resolveActivity(link, 0);
        assertEquals(PageGActivity.class.getName(), target.activityInfo.name);
    }

    @Test
    public void pageLDialsThePhoneItemAndShowsARegularItemInThePopup() throws Exception {
        PageLActivity list = start(PageLActivity.class, page(PageLActivity.class, 1, 2));
        RecyclerView items = list.findViewById(R.id.infocenterlib_page_l_view);
        waitForRows(items, 2);
        assertTrue(screen(list).contains("Help desk"));
        assertTrue(screen(list).contains("+911234567890"));

        // Registers a dialer for this exact dial intent so the package manager can resolve it when
        // the phone item is chosen.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+911234567890"));
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        tap(items, 0);
        // Entry 0 of the phone item's dialog dials the number.
        choose(0);
        // filterEquals compares action, data, type, component and categories, but not extras.
        assertTrue(dial.filterEquals(next(list)));

        // A regular item opens the popup fragment, whose view holds the item's title, description
        // and documents.
        tap(items, 1);
        Fragment popup = list.getSupportFragmentManager().findFragmentByTag("Popup Fragment");
        List<String> shown = texts(popup.getView());
        assertTrue(shown.contains("Membership rules"));
        assertTrue(shown.contains("Who may join and how."));
        assertTrue(shown.contains("rules.pdf"));
    }

    @Test
    public void pageGShowsPhotosAndTheVideoAndPlaysIt() throws Exception {
        final PageGActivity gallery = start(PageGActivity.class, page(PageGActivity.class, 1, 3));
        final FlexboxLayout grid = gallery.findViewById(R.id.flVideoAndPhoto);
        // Three tiles; tile 1 is a photo and tile 2 is the video.
        waitUntil(() -> grid.getChildCount() == 3);
        assertEquals("Annual meet", gallery.toolbar.getTitle().toString());

        grid.getChildAt(2).findViewById(R.id.llMainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The player is a framework fragment, found through getFragmentManager, while the
        // slideshow below is found through the support manager.
        android.app.Fragment player = gallery.getFragmentManager().findFragmentByTag("youtube_player");
        assertTrue(texts(player.getView()).contains("dQw4w9WgXcQ"));

        grid.getChildAt(1).findViewById(R.id.llMainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(gallery.getSupportFragmentManager().findFragmentByTag("slideshow"));
    }

    @Test
    public void permissionGrantContinuesTheDownloadByTheDocumentsType() throws Exception {
        // page D: read granted after asking (code 2) -> a Word file goes to the download manager
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Write is already granted, so only read is asked for. choose(0) takes the first entry of
        // the document's dialog, and the result is then delivered by hand with the code this
        // screen uses.
        final PageDActivity detail = start(PageDActivity.class, page(PageDActivity.class, 1, 1));
        final RecyclerView documents = detail.findViewById(R.id.infocenterlib_page_d_list_view);
        waitForRows(documents, 2);
        tap(documents, 1);
        choose(0);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{GRANTED});
        assertEquals(1, downloads());

        // page L: the same after the popup's document (code 3)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PageLActivity list = start(PageLActivity.class, page(PageLActivity.class, 1, 2));
        RecyclerView items = list.findViewById(R.id.infocenterlib_page_l_view);
        waitForRows(items, 2);
        tap(items, 1);
        RecyclerView popupDocuments = list.getSupportFragmentManager().findFragmentByTag("Popup Fragment")
                .getView().findViewById(R.id.infocenterlib_popup_documents);
        tap(popupDocuments, 1);
        choose(0);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.onRequestPermissionsResult(3, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{GRANTED});
        assertEquals(2, downloads());

        // page G: the write grant (code 1) goes on to the download at all
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final PageGActivity gallery = start(PageGActivity.class, page(PageGActivity.class, 1, 3));
        final RecyclerView files = gallery.findViewById(R.id.recycler_file_gallery);
        waitForRows(files, 1);
        tap(files, 0);
        choose(0);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{GRANTED});
        assertEquals(3, downloads());
    }

    @Test
    public void downloadNoticeNamesOnlyTheScreensOwnFinishedDownloads() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // page L made again (rotation) after the popup's Word file was enqueued: nothing is chosen now
        ActivityController<PageLActivity> list =
                Robolectric.buildActivity(PageLActivity.class, page(PageLActivity.class, 1, 2)).setup();
        RecyclerView items = list.get().findViewById(R.id.infocenterlib_page_l_view);
        waitForRows(items, 2);
        tap(items, 1);
        tap((RecyclerView) list.get().getSupportFragmentManager().findFragmentByTag("Popup Fragment")
                .getView().findViewById(R.id.infocenterlib_popup_documents), 1);
        choose(0);
        // recreate replaces the screen after the enqueue. The completion id is taken as the
        // request count minus one, the id the test expects the last enqueue to have.
        list.recreate();
        list.get().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloads() - 1L));
        shadowOf(Looper.getMainLooper()).idle();
        // The new instance has chosen nothing, so the completion posts no notice.
        assertEquals(0, shadowOf(notices).size());

        // page D: the Word file is enqueued, then the PDF is picked and declined
        PageDActivity detail = start(PageDActivity.class, page(PageDActivity.class, 1, 1));
        RecyclerView documents = detail.findViewById(R.id.infocenterlib_page_d_list_view);
        waitForRows(documents, 2);
        tap(documents, 1);
        choose(0);
        tap(documents, 0);
        // Entry 1 of the PDF's dialog declines, so only the Word file is enqueued.
        choose(1);
        for (long id : new long[]{99, downloads() - 1L}) {      // another app's download, then this one
            detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(notices).getAllNotifications();
        // Only this screen's own completed Word file yields a notice, titled with its file name.
        assertEquals(1, posted.size());
        assertEquals("minutes.docx", shadowOf(posted.get(0)).getContentTitle().toString());
    }

    @Test
    public void aShownVideoTileStillPlaysWhenTheResumedGalleryCannotReload() throws Exception {
        ActivityController<PageGActivity> gallery =
                Robolectric.buildActivity(PageGActivity.class, page(PageGActivity.class, 1, 3)).setup();
        final FlexboxLayout grid = gallery.get().findViewById(R.id.flVideoAndPhoto);
        waitUntil(() -> grid.getChildCount() == 3);
        // With the backend stopped, the reload on resume fails, and the tiles built earlier must
        // still play the video.
        backend.stop();
        gallery.pause().resume();
        grid.getChildAt(2).findViewById(R.id.llMainLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment player = gallery.get().getFragmentManager().findFragmentByTag("youtube_player");
        assertTrue(texts(player.getView()).contains("dQw4w9WgXcQ"));
    }
}
