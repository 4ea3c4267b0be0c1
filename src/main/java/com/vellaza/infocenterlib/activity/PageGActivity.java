/*
 * Shows one gallery page fetched from the API by bucket and page id: a cover header, a title,
 * image and document attachments, sections of interlinks, and a grid of photo and video tiles.
 * onCreate assigns the context and wires the views before onResume creates the media lists and a
 * fresh deep-link adapter and calls fetchPage. A successful response flows into bindPage, which
 * fills the lists and views and then rebuilds the tiles in renderGallery. Photo taps open a
 * slideshow dialog and video taps open a YouTube player dialog. A document tap opens a yes/no
 * dialog, then write and read storage permission checks, then a PDF download through
 * FileDownloader or any other file through DownloadManager. For DownloadManager downloads, a
 * completion broadcast posts a notification; selectedPosition carries the tapped document across
 * the asynchronous permission steps.
 */
package com.vellaza.infocenterlib.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.LineDividerDecoration;
import com.vellaza.baselib.adapter.DocumentAdapter;
import com.vellaza.baselib.adapter.ImageAdapter;
import com.vellaza.baselib.task.FileDownloader;
import com.vellaza.baselib.util.ContentTypes;
import com.vellaza.baselib.util.Logger;
import com.vellaza.baselib.util.SessionManager;
import com.vellaza.baselib.util.Utils;
import com.vellaza.baselib.model.DocumentList;
import com.vellaza.baselib.model.GalleryPhotos;
import com.vellaza.baselib.model.GalleryVideo;
import com.vellaza.baselib.model.PageG;
import com.vellaza.baselib.model.PageGalleryTemplate;
import com.vellaza.baselib.model.interlink_model.Interlink;
import com.vellaza.baselib.model.interlink_model.Item;
import com.vellaza.baselib.ui.DocumentClickListener;
import com.vellaza.baselib.ui.LoadingDialog;
import com.vellaza.baselib.ui.SlideshowDialog;
import com.vellaza.infocenterlib.R;
import com.vellaza.infocenterlib.dialog.YoutubePlayerDialog;
import com.vellaza.webviewlib.interlink.InterlinkAdapter;
import com.google.android.flexbox.FlexboxLayout;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the DocumentClickListener for its own DocumentAdapter, so document taps come back to
 * onDocumentClick.
 */
public class PageGActivity extends BaseActivity implements DocumentClickListener {

    private static final String TAG = Logger.tagFor(PageGActivity.class);
    /**
     * Created once in onResume, then cleared and refilled in place by bindPage; tile click
     * listeners read them by index when tapped.
     */
    private List<GalleryPhotos> galleryPhotoList;
    private List<GalleryVideo> galleryVideoList;
    private ApiService api = ApiFactory.createApiService();
    /**
     * Assigned in onCreate before initViews, which casts it back to PageGActivity to read the
     * display metrics.
     */
    private Context context;
    private ImageView headerImage;
    private int pageId;
    private int bucketId;
    private FlexboxLayout mediaLayout;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Full display width in pixels, used by renderGallery to size the square tiles.
     */
    private int screenWidth;
    private LinearLayout headerMainLayout;
    private LinearLayout imageAndFileContainer;
    private LinearLayout imageContainer;
    private LinearLayout fileContainer;
    private RecyclerView imageGalleryRecycler;
    private RecyclerView fileGalleryRecycler;
    /**
     * Holds only the attachments whose type is in ContentTypes.DOCUMENT_TYPES; adapter positions
     * and selectedPosition index into it.
     */
    private ArrayList<DocumentList> documentList;
    /**
     * downloadIds and downloadNames are parallel lists: downloadFile appends to both together, so
     * one index gives a DownloadManager id and its file name.
     */
    private ArrayList<Long> downloadIds = new ArrayList<Long>();
    private ArrayList<String> downloadNames = new ArrayList<String>();
    private LinearLayout deepLinkContainer;
    private RecyclerView deepLinkRecycler;
    private SectionedRecyclerViewAdapter deepLinkAdapter;
    boolean isInterlinkScreen = false;
    /**
     * Rebuilt by bindPage and holding at most the cover photo; the header tap hands it to the
     * slideshow.
     */
    ArrayList<GalleryPhotos> slideshowPhotos ;

    /**
     * Called from onCreate once context is set, since the cast and the resource lookups below read
     * it.
     */
    private void initViews(){

        DisplayMetrics metrics = new DisplayMetrics();
        ((PageGActivity) context).getWindowManager()
                .getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        headerMainLayout = (LinearLayout) findViewById(R.id.llHeaderMain);
        headerMainLayout.setBackgroundColor(context.getResources().getColor(R.color.background_secondary));
        deepLinkContainer = (LinearLayout) findViewById(R.id.llDeepLinkRecycler);
        deepLinkRecycler = (RecyclerView) findViewById(R.id.deeplinkRecycler);
        headerImage = (ImageView) findViewById(R.id.infocenterlib_header_image);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.infocenterlib_page_g_coordinator_layout);
        mediaLayout = (FlexboxLayout) findViewById(R.id.flVideoAndPhoto);
        imageAndFileContainer = (LinearLayout) findViewById(R.id.llImageAndFileContainer);
        imageContainer = (LinearLayout) findViewById(R.id.llImageContainer);
        fileContainer = (LinearLayout) findViewById(R.id.llFileContainer);
        fileGalleryRecycler = (RecyclerView) findViewById(R.id.recycler_file_gallery);
        imageGalleryRecycler = (RecyclerView) findViewById(R.id.recycler_image_gallery);
        // Created once here; bindPage clears and refills this same list instead of replacing it.
        documentList = new ArrayList<>();

        // Documents are listed vertically and image attachments scroll in a horizontal strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(PageGActivity.this, LinearLayoutManager.VERTICAL,false);
        fileGalleryRecycler.setHasFixedSize(true);
        fileGalleryRecycler.setLayoutManager(layoutManager);
        fileGalleryRecycler.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager imageLayoutManager = new LinearLayoutManager(PageGActivity.this, LinearLayoutManager.HORIZONTAL,false);
        imageGalleryRecycler.setHasFixedSize(true);
        imageGalleryRecycler.setLayoutManager(imageLayoutManager);
        imageGalleryRecycler.setItemAnimator(new DefaultItemAnimator());
        imageGalleryRecycler.addItemDecoration(new LineDividerDecoration(context));

        // Tapping the header opens the slideshow over slideshowPhotos at index 0, the cover photo
        // when there is one.
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCustomList", true);
                bundle.putParcelableArrayList("galleryPhotos", slideshowPhotos);
                bundle.putInt("position", 0);
                android.support.v4.app.FragmentTransaction ft = PageGActivity.this.getSupportFragmentManager().beginTransaction();
                SlideshowDialog newFragment = SlideshowDialog.newInstance(context);
                newFragment.setArguments(bundle);
                newFragment.show(ft,"slideshow");
            }
        });
    }

    /**
     * Rebuilds the flexbox tiles from scratch: photos first, then videos, all as squares of the
     * same size.
     */
    private void renderGallery(){
        // Removing old tiles first keeps a second bind, such as after a resume, from doubling
        // them.
        mediaLayout.removeAllViews();
        if (galleryPhotoList != null && galleryPhotoList.size() > 0) {
            for (int i = 0; i < galleryPhotoList.size(); i++) {
                final GalleryPhotos galleryPhoto = galleryPhotoList.get(i);
                float imageHorizontalMargin = context.getResources().getDimension(R.dimen.margin_10);
                int imageMargin = (int) context.getResources().getDimension(R.dimen.padding_5);
                // The cast applies to the difference and integer division follows, e.g. width 1080
                // and a 20 px margin give (1080 - 80) / 3 = 333 px per side, three tiles a row.
                int imageWidth = (int) (screenWidth - (4 * imageHorizontalMargin)) / 3;
                View rowView = getLayoutInflater().inflate(
                        R.layout.page_gallery_grid_item, mediaLayout, false);
                ImageView img = (ImageView) rowView.findViewById(R.id.imgGalleryImage);
                CardView cardView = (CardView) rowView.findViewById(R.id.llMainLayout);
                // The tile index is stored as the tag and read back in the listener to pick the
                // slideshow start.
                cardView.setTag(i);
                RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                        imageWidth, imageWidth);
                layoutparams.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
                cardView.setLayoutParams(layoutparams);
                String thumbnail = galleryPhoto.getThumbnail_url();
                // Loads the thumbnail scaled and center-cropped to the square, with the default
                // image shown while loading and on error.
                Picasso.with(context).load(thumbnail)
                        .resize(imageWidth, imageWidth)
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(img);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            int index = (int) v.getTag();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isCustomList", true);
                            // Passes the whole photo list with the tapped index so the slideshow
                            // opens on that photo; the cast holds because onResume creates an
                            // ArrayList.
                            bundle.putParcelableArrayList("galleryPhotos", (ArrayList<? extends Parcelable>) galleryPhotoList);
                            bundle.putInt("position", index);
                            android.support.v4.app.FragmentTransaction ft = PageGActivity.this.getSupportFragmentManager().beginTransaction();
                            SlideshowDialog newFragment = SlideshowDialog.newInstance(context);
                            newFragment.setArguments(bundle);
                            newFragment.show(ft,"slideshow");
                        }
                    }
                });
                mediaLayout.addView(rowView);
            }
        }
        // Video tiles use the same square size as photos but a separate layout with an overlay.
        if (galleryVideoList != null && galleryVideoList.size() > 0) {
            for (int i = 0; i < galleryVideoList.size(); i++) {
                final GalleryVideo galleryVideo = galleryVideoList.get(i);

                float imageHorizontalMargin = context.getResources().getDimension(R.dimen.margin_10);
                int imageMargin = (int) context.getResources().getDimension(R.dimen.padding_5);
                int imageWidth = (int) (screenWidth - (4 * imageHorizontalMargin)) / 3;

                View rowView = getLayoutInflater().inflate(
                        R.layout.page_gallery_video_item, mediaLayout, false);

                RelativeLayout videoOverlay = (RelativeLayout)rowView.findViewById(R.id.rlImageOverLay);
                // The overlay is sized to the tile so it covers the whole thumbnail.
                FrameLayout.LayoutParams videoOverlayLayout = new FrameLayout.LayoutParams(imageWidth,imageWidth);
                videoOverlay.setLayoutParams(videoOverlayLayout);

                videoOverlay.setBackground( createVideoOverlay());

                ImageView img = (ImageView) rowView.findViewById(R.id.imgGalleryImage);
                CardView cardView = (CardView) rowView.findViewById(R.id.llMainLayout);
                cardView.setTag(i);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        imageWidth, imageWidth);
                layoutParams.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);

                cardView.setLayoutParams(layoutParams);
                String thumbnail = galleryVideo.getThumbnail_url();
                Picasso.with(context).load(thumbnail)
                        .resize(imageWidth, imageWidth)
                        .centerCrop()
                        .error(R.drawable.ic_default_product_image)
                        .placeholder(R.drawable.ic_default_product_image)
                        .into(img);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            int index = (int) v.getTag();
                            // The YouTube id is read from the current list at tap time, using the
                            // index stored in the tag.
                            String youtubeId = galleryVideoList.get(index).getYoutube_id();
                            Bundle videoUrlBundle = new Bundle();
                            videoUrlBundle.putString("youtube_id", youtubeId);
                            // Uses the framework fragment manager here, while the slideshow
                            // dialogs use the support one.
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            YoutubePlayerDialog newFragment = YoutubePlayerDialog.newInstance(context);
                            newFragment.setArguments(videoUrlBundle);
                            newFragment.show(ft, "youtube_player");
                        }
                    }
                });
                mediaLayout.addView(rowView);
            }
        }

    }

    /**
     * Ignores the view and the passed list; position is used as the index into this activity's
     * documentList.
     */
    @Override
    public void onDocumentClick(View v, int position, ArrayList<DocumentList> documentList) {
        showDownloadDialog(position);
    }


    /**
     * Called from fetchPage's success callback; fills every section from the template, showing or
     * hiding each container by whether it has data.
     */
    public void bindPage(PageGalleryTemplate pageGalleryTemplate){
        String headerUrl="";
        // Recreated on each bind so the header slideshow never keeps an older cover photo.
        slideshowPhotos = new ArrayList<>();
        // A cover photo with a non-empty URL becomes a GalleryPhotos whose URL serves as both the
        // full image and the thumbnail; otherwise the header is hidden and slideshowPhotos stays
        // empty.
        if (pageGalleryTemplate.getData().getCover_photo() != null &&
                !TextUtils.isEmpty(pageGalleryTemplate.getData().getCover_photo().getUrl())) {
            headerUrl = pageGalleryTemplate.getData().getCover_photo().getUrl();
            GalleryPhotos tempPhoto = new GalleryPhotos();
            tempPhoto.setText(pageGalleryTemplate.getData().getCover_photo().getText());
            tempPhoto.setUrl(headerUrl);
            tempPhoto.setThumbnail_url(headerUrl);
            slideshowPhotos.add(tempPhoto);
            headerMainLayout.setVisibility(View.VISIBLE);
        } else {
            headerMainLayout.setVisibility(View.GONE);
        }
        // An empty title leaves the toolbar title unchanged.
        if (!TextUtils.isEmpty(pageGalleryTemplate.getData().getTitle())) {
            toolbar.setTitle(pageGalleryTemplate.getData().getTitle());
        }

        // headerUrl is non-empty only when the cover branch above ran.
        if (!TextUtils.isEmpty(headerUrl)) {
            Picasso.with(context).load(pageGalleryTemplate.getData().getCover_photo().getUrl())
                    .error(R.drawable.ic_default_product_image)
                    .placeholder(R.drawable.ic_default_product_image)
                    .into(headerImage);
        }
        // Cleared in place, not replaced, because tile listeners and the slideshow bundle refer to
        // these lists.
        if (galleryPhotoList != null)
            galleryPhotoList.clear();
        if (galleryVideoList != null)
            galleryVideoList.clear();

        //Adding Images and Files
        List<DocumentList> doclist = pageGalleryTemplate.getData().getDocument_list();
        if(doclist!=null && doclist.size()>0){
            imageAndFileContainer.setVisibility(View.VISIBLE);
            // Both adapters are attached while their lists are empty; the loop fills the lists and
            // the adapters are notified afterwards.
            ArrayList<String> uploadList = new ArrayList<>();
            uploadList.clear();
            documentList.clear();
            final ImageAdapter downloadImageAdapter = new ImageAdapter(this,uploadList);
            imageGalleryRecycler.setAdapter(downloadImageAdapter);
            imageGalleryRecycler.setNestedScrollingEnabled(false);
            downloadImageAdapter.notifyDataSetChanged();
            final DocumentAdapter documentAdapter = new DocumentAdapter(this,PageGActivity.this,documentList);
            fileGalleryRecycler.setAdapter(documentAdapter);
            documentAdapter.notifyDataSetChanged();
            for (DocumentList document:doclist ) {
                // Types starting with "image/" go to the image strip as URLs; exact matches in
                // DOCUMENT_TYPES are copied into documentList; any other type is dropped.
                if (document.getUploadContentType().startsWith("image/")) {
                    imageContainer.setVisibility(View.VISIBLE);
                    uploadList.add(document.getDirectUploadUrl());
                } else if (Arrays.asList(ContentTypes.DOCUMENT_TYPES).contains(document.getUploadContentType())) {
                    fileContainer.setVisibility(View.VISIBLE);
                    // Copies the id, URL, file name, size and type the document list and downloads
                    // read.
                    DocumentList doc = new DocumentList();
                    doc.setId(document.getId());
                    doc.setDirectUploadUrl(document.getDirectUploadUrl());
                    doc.setUploadFileName(document.getUploadFileName());
                    doc.setUploadFileSize(document.getUploadFileSize());
                    doc.setUploadContentType(document.getUploadContentType());
                    documentList.add(doc);
                }
            }
            // Notifies only when something was added, leaving an empty adapter untouched.
            if(documentList.size()>0){
                documentAdapter.notifyItemInserted(documentList.size()-1);
                documentAdapter.notifyDataSetChanged();
            }
            if(uploadList.size()>0) {
                downloadImageAdapter.notifyItemInserted(uploadList.size() - 1);
                downloadImageAdapter.notifyDataSetChanged();
            }
        }else{
            imageAndFileContainer.setVisibility(View.GONE);
        }

        /*Bind DeepLink data*/
        List<Interlink> interlinks = pageGalleryTemplate.getInterlinks();
        // Each interlink becomes one section of deepLinkAdapter, built from its type and items;
        // the adapter is new from onResume, so sections from an earlier fetch are gone.
        if (interlinks != null && interlinks.size() > 0) {
            deepLinkContainer.setVisibility(View.VISIBLE);
            int interlinkSize = interlinks.size();
            for (int i = 0; i < interlinkSize; i++) {
                List<Item> item = interlinks.get(i).getItems();
                InterlinkAdapter interlinkAdapter = new InterlinkAdapter(PageGActivity.this, interlinks.get(i).getType(), item);
                deepLinkAdapter.addSection(interlinkAdapter);
            }
            deepLinkAdapter.notifyDataSetChanged();
        } else
            deepLinkContainer.setVisibility(View.GONE);



        /*Gallery data Bind*/
        galleryVideoList.addAll(pageGalleryTemplate.getData().getVideos());
        galleryPhotoList.addAll(pageGalleryTemplate.getData().getPhotos());

        // runOnUiThread runs renderGallery at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renderGallery();
            }
        });


    }

    /**
     * While true, onBackPressed does nothing; only setBackBlocked changes it.
     */
    private boolean backBlocked = false;

    public void setBackBlocked(boolean blocked) {
        this.backBlocked = blocked;
    }

    /**
     * Index into documentList for the pending download; set on each document tap and read after
     * the permission checks.
     */
    private int selectedPosition = 0;

    /**
     * Stores the position first, because the download runs later from the permission callback,
     * which has no position of its own.
     */
    public void showDownloadDialog(int position) {
        selectedPosition = position;
        final String pdfYesDownload = this.getResources().getString(R.string.pdf_download_yes);
        final String pdfNoDownload = this.getResources().getString(R.string.pdf_download_no);
        String pdfAlertMessage = this.getResources().getString(R.string.pdf_download_title);
        final CharSequence[] options = {pdfYesDownload, pdfNoDownload};
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.context);
        builder.setTitle(pdfAlertMessage);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                // The inner position is the tapped option's index; matching on the option text
                // sends "yes" to the permission checks and "no" to dismiss.
                if (options[position].equals(pdfYesDownload)) {
                    checkWriteStoragePermission();
                } else if (options[position].equals(pdfNoDownload)) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Scales the HSV value by 1.5 and keeps hue and saturation, e.g. a value of 0.4 becomes 0.6;
     * used for the video overlay tint.
     */
    @Override
    public int lighten(int color) {

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 1.5f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Shows the loading dialog, builds the auth header from the session and requests the page by
     * locale, bucket and page id.
     */
    public void fetchPage(){
        LoadingDialog.show(this);
        session = new SessionManager(context);

        // Header format is "Token token=<token>,mobile_number=<number>".
        String auth = "Token token=" + session.getToken() +
                ",mobile_number=" + session.getMobileNumber();

        api.getPageGallery(auth,locale,bucketId,pageId).enqueue(new Callback<PageG>() {
            @Override
            public void onResponse(Call<PageG> call, Response<PageG> response) {
                // Both callbacks dismiss the loading dialog first, so it closes whatever the
                // outcome.
                LoadingDialog.dismiss();
                if (response.isSuccessful()) {
                    PageGActivity.this.bindPage(response.body().getPage());
                } else if ((response.code()) == 401){
                    Logger.log(TAG, getResources().getString(R.string.unauthorized_access) + Integer.toString(response.code()));
                    PageGActivity.this.handleUnauthorizedAccess();
                } else if ((response.code()) == 404){
                    pageNotFound = true;
                    PageGActivity.this.setContentView(PageGActivity.this.getLayoutId());
                    PageGActivity.this.setupBackButton();
                } else {
                    // Any other unsuccessful code only shows a toast, leaving the screen as it
                    // was.
                    Toast.makeText(PageGActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PageG> call, Throwable t) {
                LoadingDialog.dismiss();
                Logger.log(TAG, "Network Failure ");
                Snackbar snackbar = Snackbar
                        .make(coordinatorLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.refresh), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                recreate();
                            }
                        });
                snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_icon));
                View sbView = snackbar.getView();
                // Recolors the snackbar text by finding its TextView through the support design
                // id.
                TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text));
                snackbar.show();

            }
        });
    }

    private boolean pageNotFound = false;

    /**
     * Chosen by pageNotFound, so the same activity can swap to the not-found screen after a 404.
     */
    @Override
    protected int getLayoutId() {
        if(pageNotFound){
            return R.layout.activity_not_found;
        }
        return R.layout.activity_gallery_page;
    }

    /**
     * First step of the download flow: write permission under request code 1, then the read check;
     * the codes must match those checked in onRequestPermissionsResult.
     */
    public void checkWriteStoragePermission(){
        final int writeRequestCode = 1;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    writeRequestCode);
        } else {
            checkReadPermissionAndDownload();
        }
    }
    /**
     * A denied request, or one with no results, ends the flow with nothing shown; only the first
     * result is read, since each request asks for one permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A granted write (1) or read (2) request goes on with the read check and the download.
        if ((requestCode == 1 || requestCode == 2)
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkReadPermissionAndDownload();
        }
    }

    /**
     * Second step: read permission under request code 2, then a download chosen by the selected
     * document's type.
     */
    public void checkReadPermissionAndDownload() {
        final int readRequestCode = 2;
        //Read Storage Permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    readRequestCode);
        } else {
            if(documentList!=null && documentList.size()>0) {
                // A type containing "application/pdf" goes to FileDownloader; every other document
                // goes to DownloadManager.
                if (documentList.get(selectedPosition).getUploadContentType().contains("application/pdf")) {
                    downloadPdf();
                } else {
                    downloadFile();
                }
            }
        }
    }

    /**
     * Downloads into the public Downloads folder under a subfolder named after app_name, and the
     * file keeps only its base name.
     */
    public void downloadPdf() {
        FileDownloader fileDownloader = new FileDownloader(PageGActivity.this);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + this.getResources().getString(R.string.app_name);
        // Strips whitespace from the whole path, so an app_name of "My App" gives a subfolder
        // "MyApp".
        path = path.replaceAll("\\s+", "");
        String pdfName = baseFileName(documentList.get(selectedPosition).getUploadFileName());
        String uploadDataUrl = documentList.get(selectedPosition).getDirectUploadUrl();
        // PDFs are not added to downloadIds, so downloadReceiver posts no notification for them.
        fileDownloader.execute(uploadDataUrl, path, pdfName);
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; reacts to DownloadManager completion
     * broadcasts.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the downloads this screen enqueued are announced, under their own file name.
            int index = downloadIds.indexOf(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            if (index < 0) {
                return;
            }
            // The current time cut to an int serves as the notification id, so each completed
            // download gets its own notification.
            int mId = (int)System.currentTimeMillis();
            Intent listIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // Tapping the notification opens the system list of downloads; the PendingIntent is
            // immutable.
            PendingIntent pIntent = PendingIntent.getActivity(PageGActivity.this, 0, listIntent, PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.notification_small)
                    .setContentTitle(downloadNames.get(index))
                    .setContentIntent(pIntent)
                    .setAutoCancel(true)
                    .setContentText("Download Complete");

            NotificationManager mNotifyMgr =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotifyMgr.notify(mId,
                    mBuilder.build());
        }
    };

    @Override
    public void onBackPressed() {
        if (!backBlocked) {
            super.onBackPressed();
        }
    }

    /**
     * Reads the page and bucket ids, turns the drawer toggle into an up arrow, wires the views and
     * starts listening for finished downloads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInterlinkScreen = getIntent().getBooleanExtra("is_interlink_screen", false);

        Intent intent = getIntent();
        // Either id defaults to 1 when the intent carries none.
        pageId = intent.getIntExtra("id", 1);
        bucketId = intent.getIntExtra("bucket_id", 1);
        Logger.log(TAG,pageId+" "+bucketId);
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        initViews();

        // Register the Broadcast Receiver
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen view with the page and bucket ids on every resume.
        Utils.trackScreen(this, "PageTypeGallery", String.valueOf(pageId), String.valueOf(bucketId));
        selectDrawerItem(6L);
        // The lists are made once, as the shown tiles read them until bindPage refills them in
        // place; the deep-link adapter is rebuilt on each resume, before fetchPage.
        if (galleryVideoList == null) {
            galleryVideoList = new ArrayList<>();
            galleryPhotoList = new ArrayList<>();
        }
        deepLinkAdapter = new SectionedRecyclerViewAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(PageGActivity.this, LinearLayoutManager.VERTICAL,
                false);
        deepLinkRecycler.setLayoutManager(layoutManager);
        deepLinkRecycler.setHasFixedSize(true);
        deepLinkRecycler.setItemAnimator(new DefaultItemAnimator());
        deepLinkRecycler.setAdapter(deepLinkAdapter);
        // Fetches on every resume, so returning to the screen reloads and rebinds the whole page.
        fetchPage();
    }


    /**
     * Saves nothing extra; the page is fetched again on resume.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Enqueues the selected document over Wi-Fi or mobile data, roaming allowed, into the public
     * Downloads folder under its base name, with a MIME type taken from the file name.
     */
    public void downloadFile(){

        DownloadManager downloadmanager = (DownloadManager) this.
                getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(documentList.get(selectedPosition).getDirectUploadUrl());
        DownloadManager.Request request = new DownloadManager.Request(
                uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);

        request.setTitle(""+documentList.get(selectedPosition).getUploadFileName());
        request.setDescription("");
        request.setVisibleInDownloadsUi(true);
        request.setMimeType(Utils.getMimeType(documentList.get(selectedPosition).getUploadFileName()));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                baseFileName(documentList.get(selectedPosition).getUploadFileName()));

        // The returned id and the full file name are appended together so the receiver can match a
        // finished id to its notification title.
        long refid = downloadmanager.enqueue(request);
        downloadIds.add(refid);
        downloadNames.add(documentList.get(selectedPosition).getUploadFileName());
    }

    /**
     * Turns backslashes into slashes and keeps the last path segment, e.g. "docs\reports\a.pdf"
     * gives "a.pdf"; null in gives null out.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        return new File(name.replace('\\', '/')).getName();
    }
    /**
     * Returns only the layer with id itemShape, tinted by multiplying in lightened
     * primary_color_two and set to alpha 120 of 255, about 47 percent.
     */
    public Drawable createVideoOverlay(){
        Drawable myDrawable = getResources().getDrawable(R.drawable.video_background_drawable);
        LayerDrawable layerDrawable = (LayerDrawable) myDrawable;
        Drawable back = layerDrawable.findDrawableByLayerId(R.id.itemShape);
        back.setColorFilter(lighten(context.getResources().getColor(R.color.primary_color_two)), PorterDuff.Mode.MULTIPLY);
        back.setAlpha(120);
        return back;
    }
}
