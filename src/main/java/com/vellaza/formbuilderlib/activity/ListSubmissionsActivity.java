/*
 * Lists the user's submissions of one form (the int extra "id", from the form screen's menu) with
 * SubmissionListAdapter: a header with their count, then one row per submission. A tap on a row
 * opens SubmissionDetailActivity.
 */
package com.vellaza.formbuilderlib.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.Prapatras;
import com.vellaza.formbuilderlib.R;
import com.vellaza.formbuilderlib.adapter.SubmissionListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list is fetched once, in the first onResume, and filled into the submissions list that the
 * adapter was created with.
 */
public class ListSubmissionsActivity extends BaseActivity {
    private int prapatraId;
    private SubmissionListAdapter adapter;
    private List<Prapatras> submissions = new ArrayList<>();
    private ApiService apiService = ApiFactory.createApiService();
    /**
     * Cleared before the first request, so later resumes, such as returning from a submission's
     * details, neither request again nor append the same submissions twice.
     */
    private boolean shouldFetch = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_submissions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the extra is missing, and that value is still handed to the adapter and used in
        // the request.
        prapatraId = getIntent().getIntExtra("id", 0);
        // The drawer icon is swapped for the up arrow in the action bar.
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.my_submissions));
        RecyclerView submissionsRecycler = (RecyclerView) findViewById(R.id.recyclerSubmissionList);
        submissionsRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubmissionListAdapter(this, prapatraId, submissions);
        submissionsRecycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectDrawerItem(9L);
        if (!shouldFetch) {
            return;
        }
        shouldFetch = false;
        // Authorization value "Token token=<token>,mobile_number=<mobile number>", taken from the
        // session.
        String authorization = "Token token=" + session.getToken() + ",mobile_number=" + session.getMobileNumber();
        apiService.getSubmissions(authorization, prapatraId, locale).enqueue(new Callback<List<Prapatras>>() {
            @Override
            public void onResponse(Call<List<Prapatras>> call, Response<List<Prapatras>> response) {
                if (response.isSuccessful()) {
                    submissions.addAll(response.body());
                    // The header count is the number of rows now held, for example 4 after a
                    // response of four submissions.
                    adapter.setListCount(submissions.size());
                    adapter.notifyDataSetChanged();
                } else if (response.code() == 401) {
                    handleUnauthorizedAccess();
                } else {
                    // Any error code other than 401 only shows a toast and leaves the list empty.
                    Toast.makeText(ListSubmissionsActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Prapatras>> call, Throwable t) {
                // shouldFetch is already false, so neither this failure nor an error response is
                // retried on a later resume.
                Toast.makeText(ListSubmissionsActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
