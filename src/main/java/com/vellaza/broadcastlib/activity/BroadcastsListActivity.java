/*
 * Fetches broadcasts from ApiService one page at a time and appends them to the list that
 * BroadcastListAdapter shows. onResume starts with page 1, and the scroll listener asks for the
 * page after currentPage. The loading flag keeps it to one request at a time, and lastPageLoaded
 * stops it once a page comes back empty. Each response or failure clears loading and calls
 * notifyDataSetChanged. Error codes hide the footer and show a toast, a 401 goes to BaseActivity's
 * handleUnauthorizedAccess, and a network failure shows a snackbar whose Refresh recreates the
 * screen.
 */
package com.vellaza.broadcastlib.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.BroadcastList;
import com.vellaza.baselib.util.LogUtils;
import com.vellaza.broadcastlib.R;
import com.vellaza.broadcastlib.adapter.BroadcastListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's broadcasts, newest first, loaded page by page: the next page is asked for when the
 * footer row comes into view, until a page comes back empty. With no broadcasts at all the screen
 * shows the empty state instead of the list.
 */
public class BroadcastsListActivity extends BaseActivity {

    private static final String logTag = LogUtils.makeLogTag(BroadcastsListActivity.class);

    private Context context;
    private CoordinatorLayout coordinatorLayout;
    private RecyclerView broadcastRecycler;
    private LinearLayout recyclerContainer;
    private LinearLayout errorLayout;
    private ImageView responseStatusIcon;
    private TextView responseMessage;
    private Button allFormsButton;
    private LinearLayoutManager layoutManager;
    private BroadcastListAdapter adapter;
    /**
     * Passed to the adapter in onCreate; each page is appended here and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<BroadcastList> broadcasts = new ArrayList<>();
    private ApiService apiService = ApiFactory.createApiService();
    /** The last page that has been loaded; 0 before the first. */
    private int currentPage = 0;
    /**
     * True while a request is in flight, so scrolling does not ask for the same page twice.
     */
    private boolean loading = false;
    private boolean lastPageLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broadcasts_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setTitle(getResources().getString(R.string.broadcast));
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.broadcastlib_broadcast_list_coordinator_layout);
        broadcastRecycler = (RecyclerView) findViewById(R.id.recyclerBroadCastList);
        recyclerContainer = (LinearLayout) findViewById(R.id.llRecyclerContainer);
        errorLayout = (LinearLayout) findViewById(R.id.llErrorLayout);
        responseStatusIcon = (ImageView) findViewById(R.id.icResponseStatus);
        responseMessage = (TextView) findViewById(R.id.txtResponseMessage);
        allFormsButton = (Button) findViewById(R.id.btnAllForms);

        layoutManager = new LinearLayoutManager(this);
        broadcastRecycler.setLayoutManager(layoutManager);
        adapter = new BroadcastListAdapter(this, broadcasts);
        broadcastRecycler.setAdapter(adapter);
        broadcastRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // the footer row is the last one: once it shows, the next page is due
                if (!loading && !lastPageLoaded && currentPage > 0
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    // currentPage > 0 keeps the listener quiet until page 1 has rows, since
                    // onResume loads page 1 itself; for example, after page 1 returns rows
                    // currentPage is 1, and bringing the footer into view asks for page 2.
                    loadBroadcasts(currentPage + 1);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectDrawerItem(5L);
        // currentPage stays 0 until a page with rows arrives, so a failed or empty first load is
        // tried again on the next resume.
        if (currentPage == 0) {
            loadBroadcasts(1);
        } else {
            // rows opened meanwhile show as read
            adapter.notifyDataSetChanged();
        }
    }

    private void loadBroadcasts(final int page) {
        loading = true;
        // Authorization value built from the session as "Token token=<auth
        // token>,mobile_number=<mobile number>".
        String token = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();
        apiService.getBroadcasts(token, locale, page).enqueue(new Callback<List<BroadcastList>>() {
            @Override
            public void onResponse(Call<List<BroadcastList>> call, Response<List<BroadcastList>> response) {
                // Cleared before any checks, so the scroll listener is no longer held back by it
                // whatever the outcome.
                loading = false;
                if (response.isSuccessful()) {
                    List<BroadcastList> result = response.body();
                    // An empty page marks the end: lastPageLoaded stops further scroll requests
                    // and the footer is hidden, while currentPage stays on the last page that had
                    // rows.
                    if (result.isEmpty()) {
                        lastPageLoaded = true;
                        adapter.setFooterHidden(true);
                    } else {
                        currentPage = page;
                        broadcasts.addAll(result);
                    }
                    adapter.notifyDataSetChanged();
                    // True only when nothing has ever arrived, that is when page 1 itself came
                    // back empty.
                    if (broadcasts.isEmpty()) {
                        showEmptyState();
                    }
                } else {
                    adapter.setFooterHidden(true);
                    adapter.notifyDataSetChanged();
                    if (response.code() == 401) {
                        LogUtils.log(logTag, getResources().getString(R.string.unauthorized_access) + response.code());
                        handleUnauthorizedAccess();
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<BroadcastList>> call, Throwable t) {
                loading = false;
                adapter.setFooterHidden(true);
                adapter.notifyDataSetChanged();
                LogUtils.log(logTag, "Network Failure");
                // LENGTH_INDEFINITE keeps the snackbar up until its action is used or it is
                // dismissed.
                Snackbar snackbar = Snackbar.make(coordinatorLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.refresh), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // recreate() rebuilds the activity with fresh fields, so
                                // currentPage is 0 again and onResume reloads from page 1.
                                recreate();
                            }
                        });
                snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_icon));
                // The message view is found by the design library's own snackbar_text id so that
                // it can be recoloured.
                TextView textView = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text));
                snackbar.show();
            }
        });
    }

    private void showEmptyState() {
        recyclerContainer.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        responseStatusIcon.setImageResource(R.drawable.ic_empty_state);
        responseMessage.setText(getResources().getString(R.string.nts_header_broadcast));
        allFormsButton.setText(getResources().getString(R.string.back));
        // The error layout's button is reused here as a Back button.
        allFormsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        updateOwnerLayoutVisibility(false);
    }
}
