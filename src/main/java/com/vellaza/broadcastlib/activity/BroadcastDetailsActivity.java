/*
 * Shows one broadcast fetched from the API by its id and lets the user download its attached
 * documents. onCreate reads the id from the launching intent, stores true under that id in a
 * private preferences file, binds the views and registers a download-complete receiver. Each
 * onResume requests the broadcast again and rebuilds the documents list, the horizontal image
 * gallery and the interlink sections. Tapping a document runs a chain: confirmation dialog,
 * write-storage check, read-storage check, then a PDF goes through DownloadFileTask and any other
 * type through the system DownloadManager. DownloadManager ids are recorded so the receiver posts
 * a notification only for this screen's downloads, and a 404 response swaps in a not-found layout
 * through the notFound flag.
 */
package com.vellaza.broadcastlib.activity;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.LineDividerDecoration;
import com.vellaza.baselib.adapter.DocumentListAdapter;
import com.vellaza.baselib.adapter.ImageGalleryAdapter;
import com.vellaza.baselib.model.Broadcast;
import com.vellaza.baselib.model.DocumentList;
import com.vellaza.baselib.model.interlink_model.Interlink;
import com.vellaza.baselib.model.interlink_model.Item;
import com.vellaza.baselib.task.DownloadFileTask;
import com.vellaza.baselib.ui.DocumentClickListener;
import com.vellaza.baselib.util.AppUtils;
import com.vellaza.baselib.util.ContentTypes;
import com.vellaza.baselib.util.DrawableUtils;
import com.vellaza.baselib.util.LogUtils;
import com.vellaza.baselib.util.SessionManager;
import com.vellaza.broadcastlib.R;
import com.vellaza.webviewlib.CustomTabCallback;
import com.vellaza.webviewlib.WebViewLauncher;
import com.vellaza.webviewlib.interlink.InterlinkAdapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BroadcastDetailsActivity extends BaseActivity implements DocumentClickListener {

    private static final String logTag = LogUtils.makeLogTag(BroadcastDetailsActivity.class);

    private TextView subjectView;
    private TextView descriptionView;
    private TextView senderView;
    private TextView scheduleView;
    private TextView urlTitleView;
    private LinearLayout urlButton;
    private ProgressBar progressLoader;
    private LinearLayout pdfListLayout;
    private LinearLayout imagesListLayout;
    private RecyclerView fileRecycler;
    private RecyclerView imageGalleryRecycler;
    private CoordinatorLayout coordinatorLayout;
    private RecyclerView deeplinkRecycler;
    private LinearLayout interlinkLayout;
    /**
     * Comes from the "broadcast_id" or "id" intent extra; used as the preferences key, the API
     * path argument and the screen-view label.
     */
    private int broadcastId;

    private Context context;
    /**
     * Starts as the generic web view title and is replaced by the broadcast's URL title when that
     * is non-empty; openUrl passes it to the custom tab.
     */
    private String urlTitle;
    private WebViewLauncher webViewConnector;
    /**
     * Holds only entries whose content type is in ContentTypes.DOCUMENT_TYPES, in response order;
     * replaced with a new empty list on each onResume. selectedIndex is used as an index into it.
     */
    private List<DocumentList> documents;
    DocumentListAdapter documentAdapter;
    ImageGalleryAdapter imageAdapter;
    private ArrayList<String> imageUrls;
    private int selectedIndex;
    /**
     * DownloadManager ids returned by enqueueDownload; the receiver uses an id's position here to
     * find its name in downloadNames, so both lists must grow together.
     */
    ArrayList<Long> downloadIds = new ArrayList<>();
    /**
     * The file name of each download in downloadIds, at the same position.
     */
    ArrayList<String> downloadNames = new ArrayList<>();
    private SectionedRecyclerViewAdapter interlinkAdapter;

    /**
     * Formats as 12-hour time with an AM/PM marker, then day, short month name and year, with two
     * spaces after the first comma.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a,  dd MMM, yyyy");
    private ApiService apiService = ApiFactory.createApiService();
    SharedPreferences preferences;
    /**
     * Set to true only on a 404 response; getLayoutId reads it to choose the not-found layout.
     */
    boolean notFound = false;

    @Override
    public void onDocumentClick(View view, int position, ArrayList<DocumentList> documentListsArray) {
        // Only the position is used; the view and the adapter's list are ignored in favour of the
        // documents field.
        showDownloadDialog(position);
    }

    public void setupToolbar(String title) {
        // The drawer indicator is turned off so the home-as-up arrow shows in its place; drawer
        // and toolbar are inherited fields. Called only when the subject text is non-null.
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Stores the tapped position. Every later step of the download chain, up to the download
     * itself, reads the document at selectedIndex.
     */
    public void showDownloadDialog(int index) {
        selectedIndex = index;
        final String options_yes = getResources().getString(R.string.pdf_download_yes);
        final String options_no = getResources().getString(R.string.pdf_download_no);
        final String title = getResources().getString(R.string.pdf_download_title);
        // The tapped item's index picks the option string; "yes" starts the permission chain, "no"
        // just dismisses.
        final CharSequence[] options = {options_yes, options_no};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(options_yes)) {
                    requestWriteStorageThenDownload();
                } else if (options[item].equals(options_no)) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Request code 1 ties a later permission result back to this step; if write access is already
     * granted it moves straight to the read check.
     */
    public void requestWriteStorageThenDownload() {

        int permissionCheck = ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {
            requestReadStorageThenDownload();
        }
    }

    @Override
    protected int getLayoutId() {
        // After a 404 the response handler calls setContentView with this value, so the flag must
        // be set before that call.
        if (notFound) {
            return R.layout.activity_not_found;
        } else {
            return R.layout.activity_broadcast_details;
        }
    }

    /**
     * Request code 2 is used here; onRequestPermissionsResult calls this method again after either
     * grant, so the check repeats and falls through to the download once both are held.
     */
    public void requestReadStorageThenDownload() {

        int permissionCheck = ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);

        } else {
            // contains rather than equals, so a type carrying parameters after "application/pdf"
            // still takes the PDF path; every other type goes to DownloadManager.
            if (documents.get(selectedIndex).getUploadContentType().contains("application/pdf")) {
                downloadPdf();
            } else {
                enqueueDownload();
            }
        }
    }

    public void enqueueDownload() {
        // The system downloads the file in the background and later broadcasts
        // ACTION_DOWNLOAD_COMPLETE with the id returned by enqueue.
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(documents.get(selectedIndex).getDirectUploadUrl());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        // Concatenating with "" turns a null file name into the text "null" instead of passing
        // null.
        request.setTitle("" + documents.get(selectedIndex).getUploadFileName());
        request.setDescription("");
        request.setVisibleInDownloadsUi(true);
        request.setMimeType(AppUtils.getMimeType(documents.get(selectedIndex).getUploadFileName()));
        // Only the last path segment is used, so "docs/2/report.docx" is saved as "report.docx"
        // directly in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, lastPathSegment(documents.get(selectedIndex).getUploadFileName()));

        // The id and the full upload file name are appended at the same position, which is the
        // pairing the receiver relies on.
        long refid = dm.enqueue(request);
        downloadIds.add(refid);
        downloadNames.add(documents.get(selectedIndex).getUploadFileName());
    }

    public void downloadPdf() {
        DownloadFileTask downloadPdfFileAsync = new DownloadFileTask(this);
        // Whitespace is stripped from the whole path, not only the app name: an app name "Two
        // Words" gives a folder ending in "/TwoWords".
        String downloadPath = (Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/" + getResources().getString(R.string.app_name)).replaceAll("\\s+", "");
        // Catches exceptions raised while reading the selected document or starting the task, such
        // as an index past the end of documents after the list was rebuilt, and shows a toast
        // instead.
        try {
            String fileName = lastPathSegment(documents.get(selectedIndex).getUploadFileName());
            downloadPdfFileAsync.execute(documents.get(selectedIndex).getDirectUploadUrl(), downloadPath, fileName);
        } catch (Exception e) {
            LogUtils.log(logTag, "array index out of exception");
            Toast.makeText(BroadcastDetailsActivity.this, "Unable to download pdf", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the name after the last separator, e.g. "a/b/c.pdf" gives "c.pdf"; null passes
     * through unchanged.
     */
    private static String lastPathSegment(String name) {
        return name == null ? null : new File(name).getName();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The string extra is parsed, so a non-numeric value throws NumberFormatException; without
        // it the int extra "id" is read, defaulting to 1.
        if (intent.hasExtra("broadcast_id")) {
            broadcastId = Integer.parseInt(intent.getStringExtra("broadcast_id"));
        } else {
            broadcastId = getIntent().getIntExtra("id", 1);
        }
        context = this;
        session = new SessionManager(context);

        preferences = context.getSharedPreferences("Forbinary_Broadcast", MODE_PRIVATE);
        // The id, as a string, becomes the key with value true; apply writes asynchronously
        // without blocking onCreate.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(String.valueOf(broadcastId), true);
        editor.apply();
        urlTitle = getResources().getString(R.string.title_activity_webview);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.broadcastlib_broadcast_detail_coordinator_layout);
        fileRecycler = (RecyclerView) findViewById(R.id.recycler_file);
        // Layout managers
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // The document list scrolls vertically; the gallery below scrolls horizontally with
        // dividers between images.
        fileRecycler.setHasFixedSize(true);
        fileRecycler.setLayoutManager(linearLayoutManager);
        fileRecycler.setItemAnimator(new DefaultItemAnimator());

        imageGalleryRecycler = (RecyclerView) findViewById(R.id.recycler_image_gallery);
        LinearLayoutManager galleryLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        imageGalleryRecycler.setHasFixedSize(true);
        imageGalleryRecycler.setLayoutManager(galleryLayoutManager);
        imageGalleryRecycler.setItemAnimator(new DefaultItemAnimator());
        imageGalleryRecycler.addItemDecoration(new LineDividerDecoration(context));
        webViewConnector = new WebViewLauncher();

        deeplinkRecycler = (RecyclerView) findViewById(R.id.deeplinkRecycler);
        descriptionView = (TextView) findViewById(R.id.broadcastlib_description);
        subjectView = (TextView) findViewById(R.id.broadcastlib_subject);
        scheduleView = (TextView) findViewById(R.id.broadcastlib_schedule);
        senderView = (TextView) findViewById(R.id.broadcastlib_sender);
        urlTitleView = (TextView) findViewById(R.id.broadcastlib_url_title);
        urlButton = (LinearLayout) findViewById(R.id.broadcastlib_url_button);
        // A selector built from the primary colour gives the URL button its pressed and normal
        // backgrounds.
        StateListDrawable background = DrawableUtils.createSelector(getResources().getColor(R.color.primary_color_one));
        urlButton.setBackground(background);

        pdfListLayout = (LinearLayout) findViewById(R.id.broadcastlib_pdf_list_view_broadcast);
        imagesListLayout = (LinearLayout) findViewById(R.id.broadcastlib_images_list_view);

        interlinkLayout = (LinearLayout) findViewById(R.id.llInterlinking);
        progressLoader = (ProgressBar) findViewById(R.id.broadcastlib_progressLoader);

        // Registered here and unregistered in onDestroy; unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, so the two calls must
        // stay paired.
        registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadCompleteReceiver);
    }


    /**
     * Runs for every completed system download, including those started by other apps.
     */
    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the downloads this screen enqueued are announced here, each under its own file
            // name, whatever the document list holds by now.
            int index = downloadIds.indexOf(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            // An id not in downloadIds, or a missing extra read as -1, gives -1 and no
            // notification.
            if (index < 0) {
                return;
            }
            // Using the current time as the id gives each completion its own notification instead
            // of replacing the previous one; two completions within one millisecond would share an
            // id.
            int notificationId = (int) System.currentTimeMillis();
            Intent viewDownloadsIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // Tapping the notification opens the system downloads list; FLAG_IMMUTABLE keeps the
            // wrapped intent from being altered by the receiver of the PendingIntent.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(BroadcastDetailsActivity.this, 0, viewDownloadsIntent, PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(getApplicationContext(), "forbinary-channel")
                            .setSmallIcon(R.drawable.notification_small)
                            .setContentTitle(downloadNames.get(index))
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setContentText("Download Complete");
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, builder.build());
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Codes 1 and 2 match the write and read requests; a denial only logs, so the chain stops
        // and nothing is downloaded.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.log(logTag, "Permission: Write Storage granted");
                    // After write access is granted, the read check runs next instead of
                    // downloading directly.
                    requestReadStorageThenDownload();
                } else {
                    LogUtils.log(logTag, "Permission: Write Storage denied, BOO!");
                }
                return;
            }
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.log(logTag, "Permission: READ Storage granted");
                    requestReadStorageThenDownload();
                } else {
                    LogUtils.log(logTag, "Permission: READ Storage denied, BOO!");
                }
                return;
            }
        }
    }

    protected void onRestart() {
        // Only defers to the superclass; the data refresh happens in onResume, which also runs
        // after a restart.
        super.onRestart();
    }

    protected void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, "BroadcastDetail", String.valueOf(broadcastId), null);
        // A fresh sectioned adapter is attached on each resume so interlink sections from a
        // previous load are not added twice.
        interlinkAdapter = new SectionedRecyclerViewAdapter();
        deeplinkRecycler.setLayoutManager(new LinearLayoutManager(context));
        deeplinkRecycler.setAdapter(interlinkAdapter);
        selectDrawerItem(5L);
        progressLoader.setVisibility(View.VISIBLE);
        // Emptying documents before the response arrives means a tap in that window indexes an
        // empty list; downloadPdf catches that case.
        documents = new ArrayList<>();
        // Builds a header value like "Token token=<auth token>,mobile_number=<number>" from the
        // session.
        String token = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();
        Call<Broadcast> broadcastCall = apiService.getBroadcast(token, locale, broadcastId);
        broadcastCall.enqueue(new Callback<Broadcast>() {
            @Override
            public void onFailure(Call<Broadcast> call, Throwable t) {
                progressLoader.setVisibility(View.GONE);
                LogUtils.log(logTag, "Network Failure");
                Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.refresh), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Recreating the activity runs onCreate and onResume again, which
                                // repeats the request.
                                recreate();
                            }
                        });
                snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_icon));
                // The Snackbar text view is looked up by the support design library's id so its
                // colour can be changed.
                TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text));
                snackbar.show();
            }

            @Override
            public void onResponse(Call<Broadcast> call, Response<Broadcast> response) {
                progressLoader.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Broadcast broadcastResponse = response.body();
                    // Only the subject text is null-checked; the description, sender and date
                    // getters are used without checks.
                    if (broadcastResponse.getSubject().getText() != null) {
                        setupToolbar(broadcastResponse.getSubject().getText());
                    }

                    descriptionView.setText(broadcastResponse.getDescription().getText());
                    subjectView.setText(broadcastResponse.getSubject().getText());
                    senderView.setText(broadcastResponse.getSender().getText());
                    scheduleView.setText(dateFormat.format(broadcastResponse.getUpdatedAt()));

                    String broadcastUrlTitle = broadcastResponse.getUrlTitle();
                    String broadcastUrl = broadcastResponse.getUrl();
                    // The title row and the URL button are shown independently, each only for a
                    // non-empty value.
                    if (broadcastUrlTitle != null && !broadcastUrlTitle.isEmpty()) {
                        urlTitleView.setVisibility(View.VISIBLE);
                        urlTitleView.setText(broadcastUrlTitle);
                        urlTitle = broadcastUrlTitle;
                    }
                    if (broadcastUrl != null && !broadcastUrl.isEmpty()) {
                        // The URL is stored as the button's tag so openUrl can read it from the
                        // clicked view.
                        urlButton.setTag(broadcastUrl);
                        urlButton.setVisibility(View.VISIBLE);
                    }

                    List<DocumentList> imageDocumentLists = new ArrayList<>();
                    //Sorting images and documents
                    for (DocumentList documentList : broadcastResponse.getDocumentList()) {
                        if (Arrays.asList(ContentTypes.DOCUMENT_TYPES).contains(documentList.getUploadContentType())) {
                            documents.add(documentList);
                            pdfListLayout.setVisibility(View.VISIBLE);
                        } else if (documentList.getUploadContentType().startsWith("image/")) {
                            imageDocumentLists.add(documentList);
                        }
                    }
                    // Adding documents to adapter
                    documentAdapter = new DocumentListAdapter(context, BroadcastDetailsActivity.this, documents);

                    if (documents != null) {
                        fileRecycler.setAdapter(documentAdapter);
                        documentAdapter.notifyDataSetChanged();
                    }

                    // The gallery section stays hidden when no image entries are present.
                    if (imageDocumentLists.size() > 0) {
                        // Adding Images to adapter
                        imageUrls = new ArrayList<>();
                        int count = 0;
                        for (DocumentList imageDocumentList : imageDocumentLists) {
                            String image = imageDocumentList.getDirectUploadUrl();
                            // count always equals the list size here, so each URL is appended in
                            // response order.
                            imageUrls.add(count, image);
                            count++;
                        }
                        imagesListLayout.setVisibility(View.VISIBLE);
                        imageAdapter = new ImageGalleryAdapter(BroadcastDetailsActivity.this, imageUrls);
                        imageGalleryRecycler.setAdapter(imageAdapter);
                        imageAdapter.notifyDataSetChanged();
                    }

                    List<Interlink> interlinks = broadcastResponse.getInterlinks();
                    // Each interlink group becomes one section labelled by its type; with no
                    // groups both the container and the recycler are hidden.
                    if (interlinks.size() > 0) {
                        interlinkLayout.setVisibility(View.VISIBLE);
                        deeplinkRecycler.setVisibility(View.VISIBLE);
                        for (Interlink interlink : interlinks) {
                            List<Item> items = interlink.getItems();
                            interlinkAdapter.addSection(new InterlinkAdapter(BroadcastDetailsActivity.this, interlink.getType(), items));
                        }
                        interlinkAdapter.notifyDataSetChanged();
                    } else {
                        interlinkLayout.setVisibility(View.GONE);
                        deeplinkRecycler.setVisibility(View.GONE);
                    }

                } else if (response.code() == 401) {
                    LogUtils.log(logTag, getResources().getString(R.string.unauthorized_access) + Integer.toString(response.code()));
                    // Handling of an expired or rejected session is left to the base class.
                    handleUnauthorizedAccess();
                } else if (response.code() == 404) {
                    // The flag must be set before setContentView, because getLayoutId reads it;
                    // the views bound in onCreate belong to the replaced layout.
                    notFound = true;
                    setContentView(getLayoutId());
                    setupBackButton();
                } else {
                    Toast.makeText(BroadcastDetailsActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bound here and unbound in onStop so the custom tabs connection lives only while the
        // activity is visible.
        webViewConnector.bindCustomTabsService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        webViewConnector.unbindCustomTabsService(this);
    }

    /**
     * Button click listener
     *
     * @param v button view
     */
    public void openUrl(View v) {
        // The tag was set from the broadcast URL, and the button is made visible only when that
        // URL is non-empty; the custom tab uses the primary colour and shows the page title.
        String url = (String) v.getTag();
        Uri urlURI = Uri.parse(url);
        CustomTabsIntent.Builder customTabIntentBuilder = new CustomTabsIntent.Builder();
        customTabIntentBuilder.setToolbarColor(getResources().getColor(R.color.primary_color_one));
        customTabIntentBuilder.setShowTitle(true);
        WebViewLauncher.openCustomTab(this, customTabIntentBuilder.build(), urlURI, urlTitle, new CustomTabCallback());
    }
}
