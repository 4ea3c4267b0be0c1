/*
 * Shows the pages of one bucket as a list that loads more as the user scrolls. loadPageList
 * requests one page and does not touch the list itself: it wraps the outcome in a PageListEvent
 * and sends it through the greenrobot event library. onFetchPageListEvent receives that event on
 * the main thread while the activity is registered between onStart and onStop, or at the next
 * onStart when it came while the activity was stopped; it merges pages into pageList, adds a
 * header-image row and handles 401, 404 and network failure. onResume builds
 * the adapter over pageList and a scroll listener that asks for currentPage + 1 while canLoadMore
 * is set and the server total is not reached. A resume keeps the pages this instance holds, with
 * the scroll state kept under LAYOUT_MANAGER_KEY where one was saved, so only a new or recreated
 * screen loads them.
 */
package com.vellaza.infocenterlib.activity;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.PageList;
import com.vellaza.baselib.model.Pages;
import com.vellaza.baselib.model.Pagination;
import com.vellaza.baselib.ui.ProgressDialogFragment;
import com.vellaza.baselib.utils.AppUtils;
import com.vellaza.baselib.utils.DrawableUtils;
import com.vellaza.baselib.utils.LogTags;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.infocenterlib.R;
import com.vellaza.infocenterlib.adapter.PageListAdapter;
import com.vellaza.infocenterlib.event.PageListEvent;
import com.vellaza.language.widget.ApplicationButton;
import com.vellaza.language.widget.ApplicationTextView;
import com.vellaza.webviewlib.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PageListActivity extends BaseActivity {
    private static final String TAG = LogTags.makeTag(PageListActivity.class);
    private CoordinatorLayout rootLayout;
    private RecyclerView pageRecycler;
    private List<PageList> pageList;
    private WebViewLauncher webViewLauncher;
    private LinearLayoutManager layoutManager;
    private int bucketId;
    /**
     * Bundle key under which onSaveInstanceState stores the layout manager state and
     * onRestoreInstanceState reads it back.
     */
    public static String LAYOUT_MANAGER_KEY = "LAYOUT_MANAGER";
    private ImageView emptyImage;
    private PageListAdapter adapter;
    /**
     * Non-null only after a save or restore; while pageList is held, onResume then restores this
     * scroll state.
     */
    private Parcelable savedLayoutState;
    private Context context;
    private LinearLayout errorLayout;
    private LinearLayout contentLayout;
    private ApplicationTextView messageText;
    private ImageView responseStatusIcon;
    private ApplicationButton allFormsButton;
    /**
     * These three are overwritten by the scroll listener on each downward scroll; only
     * lastVisibleItem takes part in the load decision.
     */
    int lastVisibleItem;
    int itemCount;
    int firstVisibleItem;
    private ApiService apiService = ApiFactory.createApiService();
    /**
     * Set only by a 404 event, so the next getLayoutId call returns the not-found layout.
     */
    boolean hasError= false;
    /**
     * Cleared when the scroll listener starts a request. It is set again only when a successful
     * response carries pagination and the pages listed, this response's included, are below the
     * total count, which keeps at most one scroll-triggered request in flight.
     */
    private boolean canLoadMore = true;
    int currentPage = 1;
    /**
     * Replaced only by a successful response; after a failed one it still holds the previous
     * page's pagination.
     */
    Pagination pagination = null;
    /**
     * The event of a response that came while this activity was stopped, kept for onStart.
     */
    private PageListEvent stoppedEvent;

    public void setToolbarTitle(String title){
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Passed to setHideFooter: false while a request is in flight, true once a response or failure
     * returns. The null check matters because the first load starts in onResume before the adapter
     * exists.
     */
    public void setLoadingState(boolean loadingState){
        if(null != adapter){
            adapter.setHideFooter(loadingState);
            adapter.notifyDataSetChanged();
        }
    }

    public void loadPageList(int page){
        ProgressDialogFragment.showProgress(this);
        // A new SessionManager is built on every call, and its token and mobile number form the
        // authorization header.
        session = new SessionManager(context);
        setLoadingState(false);
        String authorization = "Token token=" + session.getAuthToken()
                + ",mobile_number=" + session.getMobileNumber();
        apiService.getPages(authorization, locale, bucketId, page)
                .enqueue(new Callback<Pages>() {
                    @Override
                    public void onResponse(Call<Pages> call, Response<Pages> response) {
                        ProgressDialogFragment.dismissProgress();
                        setLoadingState(true);
                        String headerImage = null;
                        List<PageList> pages = null;
                        if (response.isSuccessful()) {
                            Pages output = response.body();
                            if(null != output.getBucket_name()) {
                                String title = output.getBucket_name();
                                setToolbarTitle(title);
                            }
                            if(!TextUtils.isEmpty(output.getImage_url())){
                            headerImage = output.getImage_url();
                            }
                            pages = output.getPages();
                            // pagination and the content layout are touched only on success; on
                            // any other code the earlier values stay.
                            pagination = output.getPagination();
                                contentLayout.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();

                        }
                        // If no successful response has yet carried pagination, canLoadMore is
                        // left as it was. The handler adds this response's pages only after this,
                        // so they are counted here, and a header row already listed is not.
                        if (null != pagination) {
                            int listed = adapter.getItemCount() + (null != pages ? pages.size() : 0);
                            if (session.getBoolean("isHeaderAvailable") && adapter.getItemCount() > 0)
                                listed -= 1;
                            if (listed < pagination.getTotal_count()) {
                                canLoadMore = true;
                            }
                        }

                        // currentPage follows the page the server reports, or falls back to 1 when
                        // no pagination has been seen, as on a failing first request.
                        currentPage = null != pagination ? pagination.getCurrent_page() : 1;
                        // The HTTP code travels in the event, and the handler branches on it;
                        // pages and headerImage stay null for any unsuccessful code.
                        postPageListEvent(new PageListEvent(pages, response.code(), headerImage, currentPage));
                    }

                    @Override
                    public void onFailure(Call<Pages> call, Throwable t) {
                        ProgressDialogFragment.dismissProgress();
                        setLoadingState(true);
                        // Code 0 marks a transport failure, which the handler shows as the
                        // no-internet snackbar.
                        postPageListEvent(new PageListEvent(null, 0, null, 1));
                    }
                });
    }

    /**
     * Posts the event while this activity is registered, and otherwise keeps it for onStart, so a
     * page answered while the activity is stopped is not lost.
     */
    private void postPageListEvent(PageListEvent event) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().post(event);
        } else {
            stoppedEvent = event;
        }
    }

    @Override
    protected int getLayoutId() {
        // Also called directly by the 404 branch after hasError is set, so setContentView picks
        // the not-found layout.
        if (hasError){
            return R.layout.activity_not_found;
        }
        else{
            return R.layout.activity_pages_list;
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = PageListActivity.this;
        session = new SessionManager(context);
        // A missing bucket_id falls back to bucket 1.
        bucketId = getIntent().getIntExtra("bucket_id", 1);
        rootLayout = (CoordinatorLayout) findViewById(R.id.coordinateLayoutMain);
        emptyImage = (ImageView) findViewById(R.id.imgEmpty);
        webViewLauncher = new WebViewLauncher();
        pageRecycler = (RecyclerView) findViewById(R.id.infocenterlib_pages_recycler_view);
        errorLayout = (LinearLayout) findViewById(R.id.llErrorLayout);
        contentLayout = (LinearLayout) findViewById(R.id.llRecyclerContainer);
        messageText = (ApplicationTextView) findViewById(R.id.txtResponseMessage);
        responseStatusIcon = (ImageView) findViewById(R.id.icResponseStatus);
        allFormsButton = (ApplicationButton) findViewById(R.id.btnAllForms);
        StateListDrawable buttonPressedDrawable = DrawableUtils.createStateListDrawable(getResources()
                .getColor(R.color.primary_color_one));
        // The all-forms button gets a state-list background built from the primary colour.
        allFormsButton.setBackground(buttonPressedDrawable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchPageListEvent(PageListEvent event) {
        if (event.getCode() == 200) {
            if(event.getPageList().size() == 0){
                // A page with no items hides the footer, since nothing more is coming for it.
                adapter.setHideFooter(true);
            }
        for (PageList page : event.getPageList()) {
                // contains uses PageList.equals, so a page already in the list is not added again
                // when a later response repeats it.
                if (!pageList.contains(page))
                    pageList.add(page);
            }
            if(event.getCurrentPage() == 1){
                // the header image is shown as an extra first entry with id -1
                if(!TextUtils.isEmpty(event.getHeaderImage())){
                    PageList page = new PageList();
                    page.setId(-1);
                    page.setHeader_image(event.getHeaderImage());
                    pageList.add(0,page);
                    // The flag is read by the scroll listener, which counts the header as one
                    // extra row when comparing against the server total.
                    session.putBoolean("isHeaderAvailable",true);
                }else{
                    session.putBoolean("isHeaderAvailable",false);
                }
            }

            adapter.notifyDataSetChanged();
            // The empty state appears only when the first page comes back with no items; later
            // empty pages just end loading.
            if(event.getPageList().size() <= 0 && event.getCurrentPage() == 1){
                pageRecycler.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                responseStatusIcon.setImageResource(R.drawable.ic_empty_state);
                messageText.setText(getResources().getString(R.string.nothing_to_show));
                allFormsButton.setText(getResources().getString(R.string.back));
            }
            // On every successful event the button is wired to go back, whether or not the empty
            // state is showing.
            allFormsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } else if (event.getCode() == 401) {
            handleUnauthorizedAccess();

        } else if (event.getCode() == 404) {
            hasError = true;
            setContentView(getLayoutId());
            setupBackButton();

        } else if(event.getCode() == 0){
            LogTags.log(TAG,"Network Failure");
            Snackbar snackbar = Snackbar.make(rootLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.refresh), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recreate();
                        }
                    });
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_icon));
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text));
            snackbar.show();
        }else {
            Toast.makeText(this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        ProgressDialogFragment.dismissProgress();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null)
        {
            // onRestoreInstanceState runs before onResume, so onResume already sees this value and
            // takes the restore path.
            savedLayoutState = savedInstanceState.getParcelable(LAYOUT_MANAGER_KEY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.trackScreen(PageListActivity.this, "PageList", String.valueOf(bucketId), null);
        selectDrawerItem(6l);
        layoutManager = new LinearLayoutManager(context);
        // Once this instance holds a pageList, later resumes take this path and keep it without
        // reloading, restoring the scroll state if onSaveInstanceState has run.
        boolean restoring = pageList != null;
        if ( restoring )
        {
            if (savedLayoutState != null)
                layoutManager.onRestoreInstanceState(savedLayoutState);
        }
            else{
                pageList = new ArrayList<>();
                // This first load starts before the adapter is created a few lines below, which is
                // why setLoadingState checks for null.
                loadPageList(currentPage);
            }
        pageRecycler.setLayoutManager(layoutManager);
        pageRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new PageListAdapter(PageListActivity.this, pageList, false,getSupportFragmentManager());
        pageRecycler.setAdapter(adapter);
        if(restoring){
            // A kept list starts with the footer hidden; a request still under way hides it again
            // when it ends.
            adapter.setHideFooter(true);
        }
        pageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // load the next page while scrolling down until the total count is reached
                if(dy > 0) {
                    boolean headerAvailable = session.getBoolean("isHeaderAvailable");
                   firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                   lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                   itemCount = layoutManager.getItemCount();
                    int totalItemCount = 0;
                    // totalItemCount stays 0 until some response has carried pagination. With a
                    // header it counts one more row; a total of 45 with a header gives 46,
                    // matching the list's extra entry.
                    if (null != pagination) {
                        totalItemCount = pagination.getTotal_count();
                        if(headerAvailable)
                            totalItemCount += 1;
                    }

                    if (canLoadMore) {
                        if (null != pagination && lastVisibleItem < totalItemCount) {
                            // canLoadMore is cleared before requesting, so further scroll events
                            // cannot ask for the same next page again until a response allows it.
                            canLoadMore = false;
                            currentPage = currentPage +1;
                            loadPageList(currentPage);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The value from layoutManager.onSaveInstanceState() is kept in the field and in the bundle, so both the
        // same instance and a recreated one find it.
        savedLayoutState = layoutManager.onSaveInstanceState();
        outState.putParcelable(LAYOUT_MANAGER_KEY, savedLayoutState);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity so it receives events for onFetchPageListEvent while started,
        // and binds the web view launcher for the same span.
        EventBus.getDefault().register(this);
        webViewLauncher.bind(this);
        // A response that came while the activity was stopped is handled now.
        if (null != stoppedEvent) {
            onFetchPageListEvent(stoppedEvent);
            stoppedEvent = null;
        }
    }

    @Override
    protected void onStop() {
        // Unregistered before super.onStop, pairing with the registration in onStart, so no event
        // is delivered to a stopped activity; one that comes meanwhile waits for onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
        webViewLauncher.unbind(this);
    }
}
