/*
 * Loads one report from the API and shows its image, comments and text fields. onCreate reads the
 * report id from the launching intent, puts the reference number in the toolbar and binds the
 * views. Each onResume shows a progress dialog and requests the report with its comments. The
 * callback dismisses the dialog, then fills the screen, shows a retry snackbar, or handles an
 * error code. initViews must run first, because the callbacks use the views, the context and the
 * fragment manager it sets up.
 */
package com.vellaza.reportlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.Comments;
import com.vellaza.baselib.model.MyReport;
import com.vellaza.baselib.ui.ProgressDialogHelper;
import com.vellaza.baselib.ui.SlideshowDialogFragment;
import com.vellaza.baselib.utils.AnalyticsUtils;
import com.vellaza.baselib.utils.LogUtils;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.language.widget.ApplicationTextView;
import com.vellaza.reportlib.R;
import com.vellaza.reportlib.adapter.CommentAdapter;
import com.vellaza.reportlib.decoration.CommentItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDetailActivity extends BaseActivity {

    private final static String TAG = LogUtils.makeLogTag(ReportDetailActivity.class);

    private CoordinatorLayout coordinatorLayout;

    private ApplicationTextView addressText, categoryText, dateTimeText, statusText, descriptionText, offlineText;
    private LinearLayout imageContainer, commentContainer;
    private ImageView reportImage;
    private RecyclerView commentsRecycler;
    /**
     * Set to this in onCreate before initViews runs, so the AppCompatActivity cast in initViews
     * succeeds.
     */
    private Context context;
    /**
     * Built once in initViews and attached to the recycler again on every load that has comments.
     */
    LinearLayoutManager layoutManager;
    private FragmentManager fragmentManager;

    private int reportId;

    private ApiService apiService = ApiFactory.createApiService();
    /**
     * Pattern gives a 12-hour time with an AM/PM marker, then day, short month name and four-digit
     * year, with two spaces after the comma, in the default locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a,  dd MMM, yyyy");
    /**
     * Replaced with the response's list on each successful load, so the adapter always gets the
     * newest comments.
     */
    List<Comments> comments = new ArrayList<>();

    CommentAdapter commentAdapter;

    String imageUrl;

    /**
     * Holds at most the single report image URL and is handed to the slideshow dialog.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    private void initViews() {
        // The cast only works because context is this activity.
        fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.reportlib_report_detail_coordinator_layout);
        // Offline
        offlineText = (ApplicationTextView) findViewById(R.id.txtOffline);
        addressText = (ApplicationTextView) findViewById(R.id.txtTopic);
        categoryText = (ApplicationTextView) findViewById(R.id.txtCategory);
        dateTimeText = (ApplicationTextView) findViewById(R.id.txtDateTime);
        statusText = (ApplicationTextView) findViewById(R.id.txtStatus);
        descriptionText = (ApplicationTextView) findViewById(R.id.txtDescription);
        imageContainer = (LinearLayout) findViewById(R.id.llImageRecyclerContainer);
        commentContainer = (LinearLayout) findViewById(R.id.llCommentRecyclerContainer);
        reportImage = (ImageView) findViewById(R.id.imgReportImage);
        commentsRecycler = (RecyclerView) findViewById(R.id.recyclerComments);
        // Added once here: the report is reloaded on every resume
        commentsRecycler.addItemDecoration(new CommentItemDecoration(context));
        // Vertical, and false keeps the first comment at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Getting report id of the clicked report
        Intent intent = getIntent();
        // The "report_id" extra is read as a String and parsed, so it must hold a decimal integer
        // or parseInt throws NumberFormatException.
        if (intent.hasExtra("report_id")) {
            this.reportId = Integer.parseInt(getIntent().getStringExtra("report_id"));
        } else {
            // Without either extra, the report id falls back to 1.
            this.reportId = getIntent().getIntExtra("id", 1);
        }
        String refNumber = getIntent().getStringExtra("ref_num");

        // Turns off the drawer toggle icon so the up arrow enabled below is shown instead.
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        toolbar.setTitle(refNumber);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be assigned before initViews, which reads context.
        context = this;
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtils.trackScreen(this, "ReportDetail", String.valueOf(reportId), null);

        selectDrawerItem(7L);
        // Opened before the request; both onFailure and onResponse dismiss it first.
        ProgressDialogHelper.show(context);

        // Rebuilt on each resume, so the token and mobile number are read fresh for every request.
        session = new SessionManager(context);

        // The header value has the form "Token token=<token>,mobile_number=<number>".
        String authInfo = "Token token=" + session.getToken() + ",mobile_number=" + session.getMobileNumber();
        // Runs asynchronously and is sent again on every resume, so returning to the screen
        // reloads the report. The "comments" argument asks for comments to be included in the
        // report.
        apiService.getReport(authInfo, reportId, "comments").enqueue(new Callback<MyReport>() {
            @Override
            public void onFailure(Call<MyReport> call, Throwable t) {
                ProgressDialogHelper.dismiss();
                LogUtils.log(TAG, "Network Failure");
                Snackbar snackbar = Snackbar
                        .make(coordinatorLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.refresh), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // recreate restarts the activity, so onCreate and onResume run
                                // again and the request is retried.
                                recreate();
                            }
                        });
                snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_icon));
                // Looks up the snackbar's own text view by the support design library's id so its
                // color can be changed.
                TextView tv = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
                tv.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text));
                snackbar.show();
            }

            @Override
            public void onResponse(Call<MyReport> call, Response<MyReport> response) {
                ProgressDialogHelper.dismiss();
                // Only 2xx codes count as success; any other code goes to the else branch.
                if (response.isSuccessful()) {
                    MyReport myReport = response.body();

                    // single image

                    imageUrl = myReport.getReport().getImage();
                    // When the report has no image, the image container is hidden instead.
                    if (imageUrl != null) {
                        // onResume reloads the report, so the list must not keep earlier entries
                        imageUrls.clear();
                        imageUrls.add(imageUrl);
                        imageContainer.setVisibility(View.VISIBLE);

                        //Setting Image
                        Picasso.with(context)
                                .load(imageUrl)
                                .fit()
                                .centerCrop()
                                .into(reportImage);

                        // The listener reads imageUrls when it is tapped, so it sees the list as
                        // it stands after the latest load.
                        reportImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // ArrayList is Serializable, so the list can be passed whole in
                                // the bundle.
                                bundle.putSerializable("imageUrlList", imageUrls);
                                // The list holds one image, so the slideshow starts at index 0.
                                bundle.putInt("position", 0);
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                SlideshowDialogFragment slideshowFragment = SlideshowDialogFragment.newInstance(context);
                                slideshowFragment.setArguments(bundle);
                                slideshowFragment.show(fragmentTransaction, "slideshow");
                            }
                        });

                    } else {
                        imageContainer.setVisibility(View.GONE);
                    }
                    //Setting Comments
                    comments = myReport.getReport().getComments();
                    // An empty list hides the comment section. A non-empty list gets a new adapter
                    // each load, so no stale rows remain.
                    if (comments.size() > 0) {
                        commentContainer.setVisibility(View.VISIBLE);
                        commentsRecycler.setLayoutManager(layoutManager);
                        commentsRecycler.setItemAnimator(new DefaultItemAnimator());
                        commentAdapter = new CommentAdapter(context, comments);
                        commentsRecycler.setAdapter(commentAdapter);
                        commentAdapter.notifyDataSetChanged();
                    }else {
                        commentContainer.setVisibility(View.GONE);
                    }

                    // All texts
                    addressText.setText(myReport.getReport().getAddress());
                    // Only the category's name is shown.
                    categoryText.setText(myReport.getReport().getCategory().getName());
                    // The creation time is shown with dateFormat's pattern.
                    dateTimeText.setText(dateFormat.format(myReport.getReport().getCreatedAt()));
                    descriptionText.setText(myReport.getReport().getDescription());
                    statusText.setText(myReport.getReport().getStatus());


                } else {
                    // 401 goes to BaseActivity's handleUnauthorizedAccess; any other failure code
                    // only shows a short toast.
                    if (response.code() == 401) {
                        LogUtils.log(TAG, getResources().getString(R.string.unauthorized_access) + Integer.toString(response.code()));
                        handleUnauthorizedAccess();
                    } else {
                        Toast.makeText(ReportDetailActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
