/*
 * Loads the info center's buckets and shows them in a list. onCreate sets the title and a vertical
 * layout manager. Every onResume marks drawer item 6 and fetches again, so coming back to the
 * screen refreshes the list. The request shows a progress dialog that each outcome dismisses, and
 * onPause dismisses it too. Success installs a new BucketListAdapter, a 401 goes to BaseActivity's
 * unauthorized handling, and other errors and network failures show a toast.
 */
package com.vellaza.infocenterlib.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.Bucket;
import com.vellaza.baselib.ui.ProgressDialogFragment;
import com.vellaza.infocenterlib.R;
import com.vellaza.infocenterlib.adapter.BucketListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The info center's first screen (drawer item 6): the buckets from the backend. A tap opens the
 * bucket's pages; with no buckets the screen shows BaseActivity's empty state.
 */
public class BucketsListActivity extends BaseActivity {
    private RecyclerView bucketRecycler;
    private ApiService apiService = ApiFactory.createApiService();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buckets_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.info_center));
        bucketRecycler = (RecyclerView) findViewById(R.id.infocenterlib_buckets_recycler_view);
        bucketRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectDrawerItem(6L);
        loadBuckets();
    }

    public void loadBuckets() {
        ProgressDialogFragment.showProgress(this);
        // The header joins the session token and the mobile number; e.g. token "abc" and number
        // "123" give "Token token=abc,mobile_number=123".
        String authorization = "Token token=" + session.getAuthToken()
                + ",mobile_number=" + session.getMobileNumber();
        // locale is a BaseActivity field and is sent along with the request.
        apiService.getBuckets(authorization, locale).enqueue(new Callback<List<Bucket>>() {
            @Override
            public void onResponse(Call<List<Bucket>> call, Response<List<Bucket>> response) {
                ProgressDialogFragment.dismissProgress();
                if (response.isSuccessful()) {
                    List<Bucket> buckets = response.body();
                    // A fresh adapter replaces the old one on each load, so the list shows the
                    // latest response.
                    bucketRecycler.setAdapter(new BucketListAdapter(BucketsListActivity.this, buckets));
                    updateOwnerLayoutVisibility(!buckets.isEmpty());
                } else if (response.code() == 401) {
                    handleUnauthorizedAccess();
                } else {
                    Toast.makeText(BucketsListActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Bucket>> call, Throwable t) {
                ProgressDialogFragment.dismissProgress();
                Toast.makeText(BucketsListActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the progress dialog when the screen leaves during a request; the pending callback
        // still runs and calls dismissProgress itself.
        ProgressDialogFragment.dismissProgress();
    }
}
