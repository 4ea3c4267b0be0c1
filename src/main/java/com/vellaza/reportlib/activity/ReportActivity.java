/*
 * Lists the signed-in user's reports. onCreate gives the RecyclerView an adapter over the reports
 * field, a list kept for the activity's whole life. onResume fetches again with the session's
 * token header and refills that same list in place, so notifyDataSetChanged is enough to redraw. A
 * 401 goes to handleUnauthorizedAccess and any other error status to a toast. A call with no
 * response shows a snackbar that stays until its refresh action recreates the activity, which runs
 * onResume and the request again.
 */
package com.vellaza.reportlib.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.MyReport;
import com.vellaza.baselib.ui.ProgressDialogHelper;
import com.vellaza.reportlib.R;
import com.vellaza.reportlib.adapter.ReportListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's reports as the API gives them; a tap opens ReportDetailActivity. With no reports the
 * screen says so, and shows the shared empty state to an owner.
 */
public class ReportActivity extends BaseActivity {

    private ApiService apiService = ApiFactory.createApiService();
    private CoordinatorLayout coordinatorLayout;
    private RecyclerView reportRecycler;
    /**
     * Shared by reference with ReportListAdapter. It must be changed in place, never reassigned,
     * or the adapter keeps showing the old list.
     */
    private List<MyReport.Report> reports = new ArrayList<>();
    private ReportListAdapter reportListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.title_activity_report));
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.reportlib_report_coordinator_layout);
        reportRecycler = (RecyclerView) findViewById(R.id.report_List_Recycler);
        reportRecycler.setLayoutManager(new LinearLayoutManager(this));
        reportListAdapter = new ReportListAdapter(this, reports);
        reportRecycler.setAdapter(reportListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectDrawerItem(7L);
        ProgressDialogHelper.show(this);
        // Uses the session field of the base activity. The header takes the form "Token
        // token=<token>,mobile_number=<number>".
        String authInfo = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();
        apiService.getReports(authInfo).enqueue(new Callback<MyReport>() {
            @Override
            public void onResponse(Call<MyReport> call, Response<MyReport> response) {
                ProgressDialogHelper.dismiss();
                if (response.isSuccessful()) {
                    // Cleared first, because onResume runs on every return to the screen and
                    // addAll alone would repeat rows.
                    reports.clear();
                    reports.addAll(response.body().getReports());
                    reportListAdapter.notifyDataSetChanged();
                    // Checked after the refill, so the empty-state layout appears only when the
                    // server returned no reports.
                    if (reports.isEmpty()) {
                        findViewById(R.id.llErrorLayout).setVisibility(View.VISIBLE);
                        updateOwnerLayoutVisibility(false);
                    }
                } else if (response.code() == 401) {
                    handleUnauthorizedAccess();
                } else {
                    Toast.makeText(ReportActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MyReport> call, Throwable t) {
                ProgressDialogHelper.dismiss();
                // Shown with LENGTH_INDEFINITE, so it stays until the user acts on it.
                Snackbar.make(coordinatorLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.refresh), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // recreate runs onCreate and onResume again, and onResume repeats
                                // the request.
                                recreate();
                            }
                        }).show();
            }
        });
    }
}
