/*
 * Shows one submission of a form: each question with the answer that was sent. Opened from the
 * submissions list with the int extras "prapatra_id" and "id" and the String "submitted_at", or
 * from a push with the String extras "gcm_prapatra_id" and "gcm_prapatra_data_id". An unknown
 * submission shows the not-found layout.
 */
package com.vellaza.formbuilderlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.Prapatra;
import com.vellaza.baselib.model.form_model.RenderPrapatraModel;
import com.vellaza.formbuilderlib.R;
import com.vellaza.language.widget.ApplicationTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the ids in onCreate, then fetches the submission in the first onResume and appends its
 * questions and answers to answersLayout.
 */
public class SubmissionDetailActivity extends BaseActivity {
    private int prapatraId;
    private int submissionId;
    private LinearLayout answersLayout;
    private ApiService apiService = ApiFactory.createApiService();
    /**
     * Cleared before the request, so only one fetch happens per instance; a second one would
     * append every question and answer again.
     */
    private boolean shouldFetch = true;
    /**
     * Set by a 404, so that getLayoutId returns the not-found layout.
     */
    boolean notFound = false;

    @Override
    protected int getLayoutId() {
        // Called again from the 404 branch after notFound is set, which is how that branch gets
        // the not-found layout.
        if (notFound) {
            return R.layout.activity_not_found;
        }
        return R.layout.activity_submission_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A push names the form and the submission in Strings of its own keys.
        if (intent.hasExtra("gcm_prapatra_id")) {
            // Integer.parseInt throws NumberFormatException when either push extra is missing or
            // not a whole number.
            prapatraId = Integer.parseInt(intent.getStringExtra("gcm_prapatra_id"));
            submissionId = Integer.parseInt(intent.getStringExtra("gcm_prapatra_data_id"));
        } else {
            // Missing int extras default to 0.
            prapatraId = intent.getIntExtra("prapatra_id", 0);
            submissionId = intent.getIntExtra("id", 0);
        }
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.submission_detail));
        // Null when the extra is absent, in which case the submitted-at line is hidden rather than
        // left blank.
        String submittedAt = intent.getStringExtra("submitted_at");
        ApplicationTextView submittedAtText = (ApplicationTextView) findViewById(R.id.txtSubmittedAt);
        if (submittedAt != null) {
            submittedAtText.setText(submittedAt);
        } else {
            submittedAtText.setVisibility(View.GONE);
        }
        answersLayout = (LinearLayout) findViewById(R.id.llSubmissionAnswers);
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectDrawerItem(9L);
        if (!shouldFetch) {
            return;
        }
        shouldFetch = false;
        String authorization = "Token token=" + session.getToken() + ",mobile_number=" + session.getMobileNumber();
        apiService.getSubmission(authorization, prapatraId, submissionId, locale).enqueue(new Callback<RenderPrapatraModel>() {
            @Override
            public void onResponse(Call<RenderPrapatraModel> call, Response<RenderPrapatraModel> response) {
                if (response.isSuccessful()) {
                    // Each question adds two views, the question and then its answer, so a
                    // submission of three questions gives six views in that order.
                    for (Prapatra question : response.body().getPrapatraList()) {
                        addText(question.getQuestion(), 2);
                        // A null or empty answer is shown as a dash, so each question still has an
                        // answer line.
                        addText(TextUtils.isEmpty(question.getAnswer()) ? "-" : question.getAnswer(), 4);
                    }
                } else if (response.code() == 401) {
                    handleUnauthorizedAccess();
                } else if (response.code() == 404) {
                    notFound = true;
                    // The whole content view is replaced, so views looked up in onCreate,
                    // answersLayout among them, are no longer on screen.
                    setContentView(getLayoutId());
                    setupBackButton();
                } else {
                    // Other error codes only show a toast, and the screen stays without answers.
                    Toast.makeText(SubmissionDetailActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RenderPrapatraModel> call, Throwable t) {
                // shouldFetch is already false, so a failure is not retried on a later resume.
                Toast.makeText(SubmissionDetailActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Font type 2 for a question and 4 for its answer, as in the submissions list.
     */
    private void addText(String text, int type) {
        ApplicationTextView textView = new ApplicationTextView(this);
        textView.setType(type);
        // setPadding takes pixels, giving 10 above and 5 below each line whatever the screen
        // density.
        textView.setPadding(0, 10, 0, 5);
        textView.setText(text);
        answersLayout.addView(textView);
    }
}
