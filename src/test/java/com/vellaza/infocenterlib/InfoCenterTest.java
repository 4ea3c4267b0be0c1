package com.vellaza.infocenterlib;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellaza.baselib.AppTestBase;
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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The info center against the backend stand-in's seed: bucket 1 "Handbook" holds 12 pages (page 1
 * detail, 2 list, 3 gallery, 4 url, 5-12 detail), ten to a page of the list.
 */
public class InfoCenterTest extends AppTestBase {

    @Before
    public void logInAsha() {
        logIn("9876543210");
    }

    // ---- helpers

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent page(Class<?> type, int bucketId, int id) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bucket_id", bucketId).putExtra("id", id);
    }

    /** The texts of the visible text views under the view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private void waitForRows(final RecyclerView list, final int rows) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
    }

    /** Taps the entry of the latest dialog's list. */
    private static void choose(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int downloads() {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        return shadowOf(manager).getRequestCount();
    }

    // ---- buckets

    @Test
    public void bucketsListOpensTheTappedBucketsPages() throws Exception {
        BucketsListActivity buckets = start(BucketsListActivity.class, new Intent());
        RecyclerView list = buckets.findViewById(R.id.infocenterlib_buckets_recycler_view);
        waitForRows(list, 2);
        assertTrue(screen(buckets).contains("Handbook"));
        assertTrue(screen(buckets).contains("Events"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(buckets).getNextStartedActivity();
        assertEquals(PageListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("bucket_id", 0));
    }

    @Test
    public void noBucketsShowBaseActivitysEmptyStateToAnOwner() throws Exception {
        backend.table("buckets").clear();
        new SessionManager(RuntimeEnvironment.getApplication()).putBoolean(SessionManager.KEY_IS_OWNER, true);
        final BucketsListActivity buckets = start(BucketsListActivity.class, new Intent());
        waitUntil(() -> buckets.ownerLayout.getVisibility() == View.VISIBLE);
        assertTrue(screen(buckets).contains(buckets.getString(R.string.nts_header_infocenter_point_1)));
    }

    // ---- page list

    @Test
    public void pageListLoadsMorePagesOnScrollAndOpensEachTemplate() throws Exception {
        PageListActivity pages = start(PageListActivity.class, new Intent().putExtra("bucket_id", 1));
        RecyclerView list = pages.findViewById(R.id.infocenterlib_pages_recycler_view);
        waitForRows(list, 11);      // the header image and the first ten pages
        assertEquals("Handbook", pages.toolbar.getTitle().toString());
        assertTrue(screen(pages).contains("Chapter history"));

        list.scrollBy(0, 200);
        waitForRows(list, 13);      // all twelve pages

        String[] targets = {PageDActivity.class.getName(), PageLActivity.class.getName(), PageGActivity.class.getName()};
        for (int position = 1; position <= 3; position++) {
            list.scrollToPosition(position);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            Intent next = shadowOf(pages).getNextStartedActivity();
            assertEquals(targets[position - 1], next.getComponent().getClassName());
            assertEquals(position, next.getIntExtra("id", 0));
            assertEquals(1, next.getIntExtra("bucket_id", 0));
        }
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent tab = shadowOf(pages).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.org/", tab.getDataString());
    }
}
