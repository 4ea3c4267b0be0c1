/*
 * Shows one page of a bucket. Each onResume fetches the page detail for the bucketId and pageId
 * taken from the launching intent, fills a list of page items, sets the toolbar title, and shows a
 * second list of interlink groups when the page has any. A document click arrives through
 * DocumentClickListener and stores the chosen index and list in fields. After a confirmation
 * choice, the code walks a write-then-read storage permission chain and downloads the file,
 * through DownloadFileTask for PDFs or the system DownloadManager otherwise. Every step of that
 * chain reads the same selectedDocumentIndex and documents fields, so they must be set first. A
 * 404 swaps in a not-found layout, and back navigation reopens PageListActivity for the same
 * bucket.
 */
package com.vellaza.infocenterlib.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.DocumentList;
import com.vellaza.baselib.model.PageL;
import com.vellaza.baselib.model.PageListTemplateDataItem;
import com.vellaza.baselib.model.interlink_model.Interlink;
import com.vellaza.baselib.model.interlink_model.Item;
import com.vellaza.baselib.task.DownloadFileTask;
import com.vellaza.baselib.ui.DocumentClickListener;
import com.vellaza.baselib.ui.ProgressDialogFragment;
import com.vellaza.baselib.utils.AppUtils;
import com.vellaza.baselib.utils.LogTags;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.infocenterlib.R;
import com.vellaza.infocenterlib.adapter.PageItemAdapter;
import com.vellaza.webviewlib.interlink.InterlinkAdapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PageLActivity extends BaseActivity implements DocumentClickListener {
    private static final String TAG = LogTags.makeTag(PageLActivity.class);
    private CoordinatorLayout coordinatorLayout;
    private RecyclerView pageRecycler;
    private ArrayList<PageListTemplateDataItem> pageItems;
    private int pageId;
    private int bucketId;
    /**
     * Rebuilt on every resume and attached to deepLinkRecycler; one InterlinkAdapter per interlink
     * group of the response is handed to it.
     */
    private SectionedRecyclerViewAdapter interlinkAdapter;
    private Context context;
    LinearLayout deepLinkContainer;
    private RecyclerView deepLinkRecycler;
    /**
     * Set to true only by a 404 page response; getLayoutId reads it, so the setContentView that
     * follows picks the not-found layout.
     */
    boolean isNotFound = false;
    /**
     * Taken from the is_interlink_screen extra; when true, pressing back does not relaunch
     * PageListActivity.
     */
    private boolean isInterlinkScreen = false;
    /**
     * Position in documents of the document last tapped; written in showDownloadDialog and read by
     * the permission callbacks and both download paths.
     */
    private int selectedDocumentIndex;
    ArrayList<DocumentList> documents;
    /**
     * Each id returned by DownloadManager.enqueue in downloadWithDownloadManager is appended here,
     * and its file name at the same position in downloadNames.
     */
    ArrayList<Long> downloadIds = new ArrayList<>();
    ArrayList<String> downloadNames = new ArrayList<>();
    /**
     * Each activity instance builds its own ApiService through ApiFactory when it is constructed.
     */
    private ApiService apiService = ApiFactory.createApiService();

    /*Download Document*/

    public void showDownloadDialog(int position, final List<DocumentList> documentList) {
        // These are stored before asking, because the permission answer comes back later in
        // onRequestPermissionsResult, which has no way to carry the choice. The cast needs
        // documentList to be an ArrayList at runtime or it throws ClassCastException;
        // onDocumentClick always passes one.
        this.selectedDocumentIndex = position;
        this.documents = (ArrayList<DocumentList>) documentList;

        final String yes = getResources().getString(R.string.pdf_download_yes);
        final String no = getResources().getString(R.string.pdf_download_no);
        String title = getResources().getString(R.string.pdf_download_title);
        // The click listener maps a tap back to its choice by comparing the tapped entry with the
        // yes and no strings, not by index.
        final CharSequence options[] = new CharSequence[]{yes, no};
        // Uses the context field, which onCreate sets to this activity, so this must not run
        // before onCreate.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selected) {
                if (options[selected].equals(yes)) {
                    // Choosing yes starts the chain: write permission, then read permission, then
                    // the download.
                    checkWriteStoragePermission();
                } else if (options[selected].equals(no)) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onDocumentClick(View view, int position, ArrayList<DocumentList> documentList) {
        showDownloadDialog(position, documentList);
    }

    /**
     * Registered in onCreate for DownloadManager.ACTION_DOWNLOAD_COMPLETE and unregistered in
     * onDestroy. Each completed download that this screen enqueued posts a notification, titled
     * with that download's file name; other completion broadcasts are ignored.
     */
    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int index = downloadIds.indexOf(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            if (index < 0) {
                return;
            }
            // The current time, truncated to int, is the notification id, so a later completion
            // normally adds a new notification instead of replacing the last one.
            int notificationId = (int) System.currentTimeMillis();
            Intent downloadsIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // Tapping the notification opens the system downloads view, not the downloaded file
            // itself.
            PendingIntent pendingIntent = PendingIntent.getActivity(PageLActivity.this, 0, downloadsIntent, PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.notification_small)
                    .setContentTitle(downloadNames.get(index))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentText("Download Complete");

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, mBuilder.build());
        }
    };

    public void setToolbarTitle(String title) {
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Request code 2 ties the system's answer back to onRequestPermissionsResult, which continues
     * with checkReadStoragePermission on grant; if the permission is already held, the chain
     * continues at once.
     */
    public void checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            checkReadStoragePermission();
        }

    }

    @Override
    protected int getLayoutId() {
        // Also called directly by the 404 branch after isNotFound is set, so setContentView gets
        // the not-found layout.
        if (isNotFound)
            return R.layout.activity_not_found;
        else
            return R.layout.activity_page_l;
    }

    /**
     * Request code 3 resumes in onRequestPermissionsResult. With the permission held, the content
     * type picks the path: any type containing application/pdf goes to downloadPdfFile, and
     * anything else, such as image/png, goes to DownloadManager. getUploadContentType must not be
     * null here.
     */
    public void checkReadStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
        } else {
            if (documents.get(selectedDocumentIndex).getUploadContentType().contains("application/pdf")) {
                downloadPdfFile();
            } else {
                downloadWithDownloadManager();
            }

        }

    }

    public void downloadPdfFile() {
        DownloadFileTask downloadTask = new DownloadFileTask(PageLActivity.this);

        // The target folder is the public Downloads directory plus the app name, a subfolder the
        // DownloadManager path does not use.
        String rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                + "/" + getResources().getString(R.string.app_name);
        // Whitespace is stripped from the whole path, not just the app name; an app name "My App"
        // gives a folder ending in /Download/MyApp.
        rootDir = rootDir.replaceAll("\\s+", "");

        String dynamicFileName = baseFileName(documents.get(selectedDocumentIndex).getUploadFileName());

        // The task receives its arguments in the order url, folder, bare file name.
        downloadTask.execute(documents.get(selectedDocumentIndex).getDirectUploadUrl(), rootDir, dynamicFileName);

    }

    /**
     * Keeps only the last path segment, so "docs/a/report.pdf" becomes "report.pdf" and a name
     * with directory parts still lands directly in the target folder. A null name passes through
     * as null.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        return new File(name).getName();
    }

    /**
     * Hands the download to the system service, which saves it straight into the public Downloads
     * directory under the base file name and lists it in the system downloads UI.
     */
    public void downloadWithDownloadManager() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        //create a uri for web address
        Uri uri = Uri.parse(documents.get(selectedDocumentIndex).getDirectUploadUrl());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //restric the types of network over which this download may procees
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //set whether this download movbe processed over a roaming connection
        request.setAllowedOverRoaming(true);
        /*//set the title of this download to be displayed in the notifications*/
        request.setTitle("" + documents.get(selectedDocumentIndex).getUploadFileName());
        request.setDescription("");
        request.setVisibleInDownloadsUi(true);
        // The mime type is derived from the file name through AppUtils, not from the document's
        // upload content type.
        request.setMimeType(AppUtils.getMimeType(documents.get(selectedDocumentIndex).getUploadFileName()));
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, baseFileName(documents.get(selectedDocumentIndex).getUploadFileName()));
        // enqueue returns at once; completion is reported later through the broadcast that
        // downloadCompleteReceiver handles.
        long downloadId = downloadManager.enqueue(request);
        downloadIds.add(downloadId);
        downloadNames.add(documents.get(selectedDocumentIndex).getUploadFileName());
    }

    @Override
    public void onBackPressed() {
        // super runs first; then, unless this screen was opened as an interlink target, the page
        // list is started for the same bucket.
        super.onBackPressed();
        if (!isInterlinkScreen) {
            navigateToPageList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isInterlinkScreen = getIntent().getBooleanExtra("is_interlink_screen", false);
        // Missing extras fall back to 1, so a bare launch asks for page 1 of bucket 1.
        pageId = getIntent().getIntExtra("id", 1);
        bucketId = getIntent().getIntExtra("bucket_id", 1);
        LogTags.log(TAG, pageId + " " + bucketId);
        // Kept as a field because the dialog, progress and snackbar code inside callbacks needs
        // the activity as a Context.
        context = this;
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.infocenterlib_page_l_coordinator_layout);
        pageRecycler = (RecyclerView) findViewById(R.id.infocenterlib_page_l_view);
        deepLinkContainer = (LinearLayout) findViewById(R.id.llDeepLinkRecycler);
        deepLinkRecycler = (RecyclerView) findViewById(R.id.deeplinkRecycler);
        // Registered here to pair with the unregister in onDestroy, so the receiver lives exactly
        // as long as the activity.
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateToPageList();
        }
        // Returns true for every item, including ones other than home, so no selection falls
        // through to other handling.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with showProgress in onResume, so the progress dialog never outlives the visible
        // screen.
        ProgressDialogFragment.dismissProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 2 answers the write request and code 3 the read request. A denial, or an empty
        // result when the request is interrupted, ends the chain with no message.
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkReadStoragePermission();
                }
                break;

            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkReadStoragePermission();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Everything is rebuilt on each resume: a fresh item list, new adapters and a new request.
        // Returning to the screen therefore reloads the page from the server instead of keeping
        // the old items.
        super.onResume();
        AppUtils.trackScreen(PageLActivity.this, "PageTypeList", String.valueOf(pageId), String.valueOf(bucketId));
        selectDrawerItem(6L);
        ProgressDialogFragment.showProgress(context);
        pageItems = new ArrayList<PageListTemplateDataItem>();
        final PageItemAdapter adapter = new PageItemAdapter(this, this, pageItems);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(PageLActivity.this,
                LinearLayoutManager.VERTICAL, false);
        pageRecycler.setLayoutManager(layoutManager);
        pageRecycler.setItemAnimator(new DefaultItemAnimator());
        pageRecycler.setHasFixedSize(true);
        pageRecycler.setAdapter(adapter);
        interlinkAdapter = new SectionedRecyclerViewAdapter();
        final LinearLayoutManager deepLinkLayoutManager = new LinearLayoutManager(PageLActivity.this,
                LinearLayoutManager.VERTICAL, false);
        deepLinkRecycler.setLayoutManager(deepLinkLayoutManager);
        deepLinkRecycler.setHasFixedSize(true);
        deepLinkRecycler.setItemAnimator(new DefaultItemAnimator());
        deepLinkRecycler.setAdapter(interlinkAdapter);

        session = new SessionManager(context);
        // Header format is "Token token=<auth token>,mobile_number=<number>", for example "Token
        // token=abc,mobile_number=555".
        String authorization = "Token token=" + session.getAuthToken()
                + ",mobile_number=" + session.getMobileNumber();
        // locale is a field inherited from BaseActivity.
        apiService.getPageDetail(authorization, locale, bucketId, pageId)
                .enqueue(new Callback<PageL>() {
                    @Override
                    public void onResponse(Call<PageL> call, Response<PageL> response) {
                        // The progress dialog is dismissed before branching, so every outcome
                        // clears it.
                        ProgressDialogFragment.dismissProgress();
                        if (response.isSuccessful()) {
                            PageL output = response.body();
                            List<PageListTemplateDataItem> pageData = null;
                            if (null != output.getPage().getData().getPageTitle().getText()) {
                                String title = output.getPage().getData().getPageTitle().getText();
                                setToolbarTitle(title);
                            }
                            // Items are appended into the same list instance the adapter was built
                            // with, so the adapter keeps its list and only sees new contents.
                            pageData = output.getPage().getData().getPageData();
                            if (null != pageData) {
                                for (PageListTemplateDataItem item : pageData) {
                                    pageItems.add(item);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            List<Interlink> interlinks = output.getPage().getInterlinks();
                            // Each interlink group becomes its own InterlinkAdapter with that
                            // group's type and items; with no groups the whole container is
                            // hidden.
                            if (null != interlinks && interlinks.size() > 0) {
                                deepLinkContainer.setVisibility(View.VISIBLE);
                                for (Interlink interlinkObj : interlinks) {
                                    List<Item> interlinkItems = interlinkObj.getItems();
                                    interlinkAdapter.addSection(new InterlinkAdapter(PageLActivity.this, interlinkObj.getType(), interlinkItems));
                                }
                                interlinkAdapter.notifyDataSetChanged();
                            } else {
                                deepLinkContainer.setVisibility(View.GONE);
                            }
                        } else if (response.code() == 401) {
                            LogTags.log(TAG, getResources().getString(R.string.unauthorized_access) + Integer.toString(response.code()));
                            handleUnauthorizedAccess();
                        } else if (response.code() == 404) {
                            // isNotFound must be set before getLayoutId is read. setContentView
                            // then replaces the whole view tree, so views looked up in onCreate
                            // are no longer on screen.
                            isNotFound = true;
                            setContentView(getLayoutId());
                            setupBackButton();
                        } else {
                            Toast.makeText(PageLActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PageL> call, Throwable t) {
                        ProgressDialogFragment.dismissProgress();
                        LogTags.log(TAG, "Network Failure ");
                        Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                                .setAction(getString(R.string.refresh), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        recreate();
                                    }
                                });
                        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_icon));
                        View sbView = snackbar.getView();
                        // The text colour is applied by finding the snackbar_text view inside the
                        // bar.
                        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text));
                        snackbar.show();
                    }
                });
    }

    /**
     * Sends only bucket_id, which PageListActivity reads in its onCreate, and finishes this
     * activity so it leaves the back stack.
     */
    public void navigateToPageList() {
        Intent pageListIntent = new Intent(PageLActivity.this, PageListActivity.class);
        pageListIntent.putExtra("bucket_id", bucketId);
        startActivity(pageListIntent);
        finish();
    }
}
