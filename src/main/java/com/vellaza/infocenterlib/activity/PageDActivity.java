/*
 * Shows one detail page fetched from the API on every resume: title, description, cover photo, an
 * optional external link, interlink sections, and attached files split into an image gallery and a
 * document list. Tapping a document opens a yes/no dialog, and "yes" passes through a
 * write-permission check (request code 1) and a read-permission check (request code 2), both
 * resumed from onRequestPermissionsResult, before openDocument downloads the file. PDFs go through
 * DownloadTask into an app-named Downloads folder. Other files go to the system DownloadManager,
 * and their ids and names are recorded so downloadReceiver can post a completion notification.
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
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.LineDividerDecoration;
import com.vellaza.baselib.adapter.DocumentAdapter;
import com.vellaza.baselib.adapter.ImageGalleryAdapter;
import com.vellaza.baselib.model.DocumentList;
import com.vellaza.baselib.model.PageD;
import com.vellaza.baselib.model.interlink_model.Interlink;
import com.vellaza.baselib.model.interlink_model.Item;
import com.vellaza.baselib.task.DownloadTask;
import com.vellaza.baselib.ui.LoadingDialog;
import com.vellaza.baselib.ui.OnDocumentClickListener;
import com.vellaza.baselib.ui.SlideshowDialogFragment;
import com.vellaza.baselib.util.CommonUtils;
import com.vellaza.baselib.util.DrawableUtils;
import com.vellaza.baselib.util.FileTypes;
import com.vellaza.baselib.util.LogUtils;
import com.vellaza.baselib.util.SessionManager;
import com.vellaza.infocenterlib.R;
import com.vellaza.webviewlib.CustomTabCallback;
import com.vellaza.webviewlib.CustomTabHelper;
import com.vellaza.webviewlib.interlink.InterlinkAdapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing OnDocumentClickListener makes onDocumentClick the entry point of the download flow,
 * with the position indexing into documents.
 */
public class PageDActivity extends BaseActivity implements OnDocumentClickListener {

	private static final String TAG = LogUtils.makeLogTag(PageDActivity.class);
	private NestedScrollView scrollView;
	private RecyclerView documentListView, imageGalleryView, deeplinkView;
	private TextView descriptionView, titleView, urlTitleView;
	private LinearLayout pdfListContainer, fileContainer, imagesContainer, interlinkContainer, urlButton;
	private CoordinatorLayout coordinatorLayout;
	private ImageGalleryAdapter imageAdapter;
	private DocumentAdapter documentAdapter;
	private ImageView coverImage;
	/**
	 * Holds only attached files whose content type is listed in FileTypes.DOCUMENT_TYPES, copied
	 * out of the response. It is recreated empty on every onResume, and the same list object is
	 * handed to DocumentAdapter, so click positions index into it.
	 */
	private ArrayList<DocumentList> documents;
	private ArrayList<String> imageUrls;
	private ApiService apiService = ApiFactory.createApiService();
	/**
	 * selectedPosition is a field rather than a parameter because it must outlive the permission
	 * round trip: showDownloadDialog sets it, and openDocument, downloadFile and downloadPdfFile
	 * read it later. pageId and bucketId come from intent extras and default to 1.
	 */
	private int selectedPosition, pageId, bucketId;
	private String webViewTitle;
	private Context context;
	/**
	 * downloadIds and downloadNames are parallel lists, so the index found for an id in
	 * downloadReceiver also selects that file's name.
	 */
	private ArrayList<Long> downloadIds = new ArrayList<>();
	private ArrayList<String> downloadNames = new ArrayList<>();
	/**
	 * Set to true only on a 404 response, just before setContentView(getLayoutId()), so that
	 * getLayoutId returns the not-found layout.
	 */
	boolean notFound = false;
	private CustomTabHelper webViewLauncher;
	private SectionedRecyclerViewAdapter interlinkAdapter;

	/**
	 * Turns off the drawer indicator so the toolbar shows an up arrow instead, and a press on it
	 * reaches onOptionsItemSelected as android.R.id.home.
	 */
	public void setToolbarTitle(String toolbarTitleText) {

		drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
		toolbar.setTitle(toolbarTitleText);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onDocumentClick(View v, int position, ArrayList<DocumentList> urlList) {
		showDownloadDialog(position);
	}

	/**
	 * Stores the position before showing the dialog because the choice, and any permission prompt
	 * after it, completes asynchronously. The tapped item is identified by comparing its label
	 * text, not by its index.
	 */
	public void showDownloadDialog(final int position) {

		selectedPosition = position;
		final String yesLabel = getResources().getString(R.string.pdf_download_yes);
		final String noLabel = getResources().getString(R.string.pdf_download_no);
		final String titleText = getResources().getString(R.string.pdf_download_title);

		final CharSequence[] items = {yesLabel, noLabel};

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titleText);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (items[item].equals(yesLabel)) {
					ensureWritePermission();
				} else if (items[item].equals(noLabel)) {
					dialog.dismiss();
				}
			}
		});
		builder.show();
	}

	/**
	 * This is the first of two permission gates. If write access is missing, the result comes back
	 * with code 1 and retries openDocument only when it is granted. A denial ends the flow
	 * silently.
	 */
	public void ensureWritePermission() {

		if (ContextCompat.checkSelfPermission(PageDActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(PageDActivity.this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					1);

		} else {
			openDocument();
		}
	}

	@Override
	protected int getLayoutId() {

		if (notFound) return R.layout.activity_not_found;

		return R.layout.activity_page_d;
	}

	/**
	 * This is the second gate, using code 2 for read access. It picks the download path by content
	 * type, and contains() also matches a type with parameters such as "application/pdf;
	 * charset=binary". An empty or null documents list does nothing.
	 */
	public void openDocument() {

		if (ContextCompat.checkSelfPermission(PageDActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(PageDActivity.this,
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
					2);

		} else {
			if (documents != null && documents.size() > 0) {

				if (documents.get(selectedPosition).getUploadContentType().contains("application/pdf")) { // download pdf file

					downloadPdfFile();

				} else { // download other file

					downloadFile();
				}
			}
		}
	}

	/**
	 * Enqueues a system download saved under the public Downloads directory with the uploaded file
	 * name, and derives the MIME type from that name. The + "" turns a null name into the title
	 * "null" rather than passing null.
	 */
	public void downloadFile() {

		DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

		Uri downloadUri = Uri.parse(documents.get(selectedPosition).getDirectUploadUrl());
		DownloadManager.Request request =
				new DownloadManager.Request(downloadUri);

		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
				DownloadManager.Request.NETWORK_MOBILE)
				.setAllowedOverRoaming(true)
				.setTitle(documents.get(selectedPosition).getUploadFileName() + "")
				.setDescription("")
				.setVisibleInDownloadsUi(true)
				.setMimeType(CommonUtils.getMimeType(documents.get(selectedPosition).getUploadFileName()))
				.setDestinationInExternalPublicDir(
						Environment.DIRECTORY_DOWNLOADS,
						documents.get(selectedPosition).getUploadFileName()
				);

		// The id returned by enqueue is the same value later delivered in EXTRA_DOWNLOAD_ID, which
		// is how downloadReceiver matches completions.
		long downloadId = manager.enqueue(request);
		// Every enqueued id is kept for the life of the activity, its file name at the same position.
		downloadIds.add(downloadId);
		downloadNames.add(documents.get(selectedPosition).getUploadFileName());
	}

	/**
	 * PDF downloads bypass DownloadManager, so they are not added to downloadIds and
	 * downloadReceiver posts no notification for them.
	 */
	public void downloadPdfFile() {

		String fileName = "";
		String dest = "";

		DownloadTask downloader = new DownloadTask(this);
		dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" +
				getResources().getString(R.string.app_name);

		// The regex strips whitespace from the whole path, not only from the app name. For
		// example, ".../Download/My App" becomes ".../Download/MyApp".
		dest = dest.replaceAll("\\s+", ""); // white space removed
		fileName = documents.get(selectedPosition).getUploadFileName();

		downloader.execute(documents.get(selectedPosition).getDirectUploadUrl(), dest, fileName);
	}

	/**
	 * The URL is read from the view's tag, which onResponse sets on urlButton. The tab's title is
	 * webViewTitle: the page's url title if the response had one, otherwise the default webview
	 * title string.
	 */
	public void openUrl(View view) {

		String text = (String) view.getTag();

		CustomTabsIntent.Builder tabBuilder = new CustomTabsIntent.Builder();
		tabBuilder.setToolbarColor(getResources().getColor(R.color.primary_color_one));
		tabBuilder.setShowTitle(true);

		CustomTabHelper.openCustomTab(
				this,
				tabBuilder.build(),
				Uri.parse(text),
				webViewTitle,
				new CustomTabCallback()
		);
	}

	/**
	 * This posts one notification for each completed download that this screen enqueued, titled
	 * with that download's file name. Other completion broadcasts are ignored.
	 */
	BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The long extra is boxed to Long, so indexOf compares it by equals against the stored
			// ids. A missing extra yields -1, which matches nothing.
			int index = downloadIds.indexOf(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
			if (index < 0) {
				return;
			}
			// The current time truncated to an int gives completions at different milliseconds
			// different ids, so one notification does not replace another.
			int notificationID = (int) System.currentTimeMillis();
			Intent launchIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
			// Tapping the notification opens the system downloads list, not the file itself.
			PendingIntent pendingIntent = PendingIntent.getActivity(PageDActivity.this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
					.setSmallIcon(R.drawable.notification_small)
					.setContentTitle(downloadNames.get(index))
					.setContentIntent(pendingIntent)
					.setAutoCancel(true)
					.setContentText("Download Complete");
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			manager.notify(notificationID, builder.build());
		}
	};

	/**
	 * super.onBackPressed finishes this screen. Unless it was opened as an interlink screen, it
	 * then also starts the page list for the same bucket.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (!interlinkScreen) {
			navigateToPageList();
		}
	}

	/**
	 * Read from the "is_interlink_screen" extra in onCreate; it decides whether back navigation
	 * returns to PageListActivity.
	 */
	private boolean interlinkScreen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		webViewTitle = getResources().getString(R.string.title_activity_webview);

		// Intents that omit the extra fall back to false, and back navigation then goes to the
		// page list.
		interlinkScreen = getIntent().getBooleanExtra("is_interlink_screen", false);
		// Get Page Id
		pageId = getIntent().getIntExtra("id", 1);
		bucketId = getIntent().getIntExtra("bucket_id", 1);

		context = PageDActivity.this;
		session = new SessionManager(context);

		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.infocenterlib_page_d_coordinator_layout);
		imageGalleryView = (RecyclerView) findViewById(R.id.recycler_image_gallery);
		LinearLayoutManager horizontalLayoutManagaer
				= new LinearLayoutManager(PageDActivity.this, LinearLayoutManager.HORIZONTAL, false);
		imageGalleryView.setHasFixedSize(true);
		imageGalleryView.setLayoutManager(horizontalLayoutManagaer);
		imageGalleryView.setItemAnimator(new DefaultItemAnimator());
		// The gallery scrolls horizontally, while the document list below uses a vertical manager.
		imageGalleryView.addItemDecoration(new LineDividerDecoration(context));

		webViewLauncher = new CustomTabHelper();

		descriptionView = (TextView) findViewById(R.id.infocenterlib_page_description);
		titleView = (TextView) findViewById(R.id.infocenterlib_page_title);
		coverImage = (ImageView) findViewById(R.id.infocenterlib_cover_image);
		documentListView = (RecyclerView) findViewById(R.id.infocenterlib_page_d_list_view);
		scrollView = (NestedScrollView) findViewById(R.id.infocenterlib_page_d_scroll_view);

		LinearLayoutManager verticalLayoutManager
				= new LinearLayoutManager(PageDActivity.this, LinearLayoutManager.VERTICAL, false);
		documentListView.setHasFixedSize(true);
		documentListView.setLayoutManager(verticalLayoutManager);
		documentListView.setItemAnimator(new DefaultItemAnimator());

		fileContainer = (LinearLayout) findViewById(R.id.llImageAndFileContainer);
		pdfListContainer = (LinearLayout) findViewById(R.id.infocenterlib_pdf_list_view);
		interlinkContainer = (LinearLayout) findViewById(R.id.interlinking_list);

		imagesContainer = (LinearLayout) findViewById(R.id.infocenterlib_images_list_view);
		urlTitleView = (TextView) findViewById(R.id.infocenterlib_url_title_page_d);
		urlButton = (LinearLayout) findViewById(R.id.infocenterlib_url_button);

		StateListDrawable stateListDrawable = DrawableUtils.createStateListDrawable(getResources().getColor(R.color.primary_color_one));
		urlButton.setBackground(stateListDrawable);

		deeplinkView = (RecyclerView) findViewById(R.id.deeplinkRecycler);

		// The receiver gets every DownloadManager completion broadcast; onReceive filters out any
		// id this screen did not enqueue. It is paired with the unregister call in onDestroy.
		registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
		;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(downloadReceiver);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();
		}
		// Returns true for every item, so no menu item falls through to default handling.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the loading dialog when the screen is left while a request is still pending, since
		// onResponse would otherwise be the only place that hides it.
		LoadingDialog.hideLoading();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// Code 1 is the write-permission request and code 2 the read-permission request. Both
		// re-enter openDocument, which re-checks read access before downloading.
		switch (requestCode) {
			case 1:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					openDocument();
				}
				break;
			case 2:
				// With read permission granted, openDocument picks the path by content type.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					openDocument();
				}
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The page is reloaded on every resume, so returning from a download, custom tab or
		// slideshow re-fetches it and rebuilds documents from scratch.
		CommonUtils.trackPageView(PageDActivity.this, "PageTypeDetail", String.valueOf(pageId), String.valueOf(bucketId)); // Set Analytics
		selectDrawerItem(6L);

		documents = new ArrayList<>();
		session = new SessionManager(context);
		// The authorization header combines the session token and mobile number, e.g. "Token
		// token=abc,mobile_number=123".
		String authorization = "Token token=" + session.getToken() + ",mobile_number=" + session.getMobileNumber();

		LoadingDialog.showLoading(PageDActivity.this);
		Call<PageD> call = apiService.getPageD(authorization, locale, bucketId, pageId);
		call.enqueue(new Callback<PageD>() {

			@Override
			public void onFailure(Call<PageD> call, Throwable t) {

				LoadingDialog.hideLoading();
				LogUtils.log(TAG, "Network Failure");
				Snackbar snackbar = Snackbar
						.make(coordinatorLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
						.setAction(getString(R.string.refresh), new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// Recreating the activity runs onResume again, which repeats the
								// request; this is the retry path after a network failure.
								recreate();
							}
						});
				snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_icon));
				TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
				textView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text));
				snackbar.show();
			}

			@Override
			public void onResponse(Call<PageD> call, Response<PageD> response) {

				LoadingDialog.hideLoading();

				if (response.isSuccessful()) {

					PageD pageD = response.body();
					final String coverPhoto;
					String urlTitle;
					final String url;

					// Only the title text is null-checked before setting the toolbar; the
					// description and title views are filled without checks.
					if (pageD.getPage().getData().getTitle().getText() != null) {
						String toolbarTitleText = pageD.getPage().getData().getTitle().getText();
						setToolbarTitle(toolbarTitleText);
					}

					descriptionView.setText(pageD.getPage().getData().getDescription().getText());
					titleView.setText(pageD.getPage().getData().getTitle().getText());

					coverPhoto = pageD.getPage().getData().getCoverPhoto();
					urlTitle = pageD.getPage().getData().getUrlTitle();
					url = pageD.getPage().getData().getUrl();

					if (urlTitle != null && !urlTitle.isEmpty()) {
						urlTitleView.setVisibility(View.VISIBLE);
						urlTitleView.setText(urlTitle);
						// The url title also becomes the title passed to the custom tab in
						// openUrl.
						webViewTitle = urlTitle;
					}

					LinearLayoutManager verticalLayoutManager
							= new LinearLayoutManager(PageDActivity.this, LinearLayoutManager.VERTICAL, false);
					// A fresh sectioned adapter is built on each response, so sections from an
					// earlier load are not carried over. Each Interlink becomes one
					// InterlinkAdapter section built from its type and items.
					interlinkAdapter = new SectionedRecyclerViewAdapter();
					deeplinkView.setLayoutManager(verticalLayoutManager);
					deeplinkView.setHasFixedSize(true);
					deeplinkView.setItemAnimator(new DefaultItemAnimator());
					deeplinkView.setAdapter(interlinkAdapter);


					List<Interlink> interlinkList = pageD.getPage().getInterlinkList();

					if (interlinkList != null && interlinkList.size() > 0) {
						interlinkContainer.setVisibility(View.VISIBLE);

						for (Interlink interlink : interlinkList) {

							List<Item> items = interlink.getItems();
							interlinkAdapter.addSection(new InterlinkAdapter(
									PageDActivity.this,
									interlink.getType(),
									items

							));
						}

						interlinkAdapter.notifyDataSetChanged();

					} else {
						interlinkContainer.setVisibility(View.GONE);
					}

					if (url != null && !url.isEmpty()) {
						// The tag carries the URL to openUrl. The button only becomes visible when
						// a non-empty URL is present.
						urlButton.setTag(url);
						urlButton.setVisibility(View.VISIBLE);
					}

					if (!TextUtils.isEmpty(coverPhoto)) {
						coverImage.setVisibility(View.VISIBLE);
						Picasso.with(context).load(coverPhoto).into(coverImage);

						coverImage.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// The slideshow gets a one-element list holding just the cover
								// photo, starting at position 0.
								ArrayList<String> imageUrlList = new ArrayList<>();
								imageUrlList.add(coverPhoto);

								Bundle bundle = new Bundle();
								bundle.putSerializable("imageUrlList", imageUrlList);
								bundle.putInt("position", 0);

								FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
								SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance(PageDActivity.this);
								newFragment.setArguments(bundle);
								newFragment.show(fm, "slideshow");
							}
						});
					}

					List<DocumentList> documentList = pageD.getPage().getData().getDocumentList();

					if (documentList != null && documentList.size() > 0) {

						fileContainer.setVisibility(View.VISIBLE);

						// Both adapters are attached empty, and their lists are filled by the loop
						// below, with the notify calls after the loop refreshing them.
						imageUrls = new ArrayList<String>();
						imageUrls.clear();
						documents.clear();

						imageAdapter = new ImageGalleryAdapter(PageDActivity.this, imageUrls);
						imageGalleryView.setAdapter(imageAdapter);
						imageGalleryView.setNestedScrollingEnabled(false);
						imageAdapter.notifyDataSetChanged();

						documentAdapter = new DocumentAdapter(PageDActivity.this, PageDActivity.this, documents);
						documentListView.setAdapter(documentAdapter);
						documentAdapter.notifyDataSetChanged();

						for (DocumentList document : documentList) {

							// Attachments whose type starts with "image/", such as "image/png",
							// feed the gallery. Types found in DOCUMENT_TYPES are copied into
							// documents, and any type in neither group is dropped. Each group's
							// container is shown only when at least one file of that kind is
							// present.
							if (document.getUploadContentType().startsWith("image/")) {

								imagesContainer.setVisibility(View.VISIBLE);
								imageUrls.add(document.getDirectUploadUrl());

							} else if (Arrays.asList(FileTypes.DOCUMENT_TYPES).contains(document.getUploadContentType())) {

								pdfListContainer.setVisibility(View.VISIBLE);
								DocumentList doc = new DocumentList();
								doc.setId(document.getId());
								doc.setDirectUploadUrl(document.getDirectUploadUrl());
								doc.setUploadFileName(document.getUploadFileName());
								doc.setUploadFileSize(document.getUploadFileSize());
								doc.setUploadContentType(document.getUploadContentType());
								documents.add(doc);
							}
						}

						if (documents.size() > 0) {

							// notifyItemInserted announces only the last index; the full refresh
							// that follows covers every other row.
							documentAdapter.notifyItemInserted(documents.size() - 1);
							documentAdapter.notifyDataSetChanged();
						}

						if (imageUrls.size() > 0) {

							imageAdapter.notifyItemInserted(imageUrls.size() - 1);
							imageAdapter.notifyDataSetChanged();
						}
					} else {

						fileContainer.setVisibility(View.GONE);
					}

				} else if (response.code() == 401) {

					LogUtils.log(TAG, getResources().getString(R.string.unauthorized_access) + Integer.toString(response.code()));
					// A 401 response is logged and then handed to handleUnauthorizedAccess.
					handleUnauthorizedAccess();

				} else if (response.code() == 404) {

					notFound = true;
					// With notFound set, getLayoutId returns the not-found layout, which replaces
					// the current content view.
					setContentView(getLayoutId());
					setupBackButton();
				} else {

					Toast.makeText(PageDActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The custom-tab helper is bound in onStart and unbound in onStop, so openUrl relies on a
		// binding made while the screen is visible.
		webViewLauncher.bind(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		webViewLauncher.unbind(this);
	}

	/**
	 * Passes bucketId so the page list opens the same bucket, then finishes this screen so it is
	 * not left on the back stack.
	 */
	public void navigateToPageList(){
		Intent intent = new Intent(PageDActivity.this, PageListActivity.class);
		intent.putExtra("bucket_id",bucketId);
		startActivity(intent);
		finish();
	}
}
