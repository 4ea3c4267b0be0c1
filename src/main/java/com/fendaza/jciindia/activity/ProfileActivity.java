/*
 * Completes a new user's profile: onCreate takes the AppuserInfo that OnBoardingActivity passed,
 * the pages call showPage to advance, and completeProfile sends the result with the session's
 * token and mobile number. Only a successful update stores the name and opens MainActivity. A
 * failure leaves the user on the page to try again.
 */
package com.fendaza.jciindia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.adapters.ProfilePagerAdapter;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.AppuserInfo;
import com.vellaza.baselib.ui.ProgressDialogHelper;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.language.manager.LanguageManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile completion after the first login: the pages of ProfilePagerAdapter share one
 * AppuserInfo, and the last page sends it with updateProfile before the home screen opens.
 */
public class ProfileActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private ProfilePagerAdapter pagerAdapter;
    private AppuserInfo appuserInfo;
    private ApiService apiService = ApiFactory.createApiService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);
        // Read under the same key OnBoardingActivity used when starting this screen; the adapter
        // receives this instance.
        appuserInfo = getIntent().getParcelableExtra("APP_USER_INFO");
        viewPager = findViewById(R.id.profileViewPager);
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(), appuserInfo);
        viewPager.setAdapter(pagerAdapter);
    }

    /** Moves on to the given page; past the last page the profile is complete. */
    public void showPage(int page) {
        // Pages are zero-based: with two pages, showPage(1) moves to the second page and
        // showPage(2) sends the profile.
        if (page < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(page);
        } else {
            completeProfile();
        }
    }

    public void completeProfile() {
        final SessionManager session = new SessionManager(this);
        Appuser appuser = new Appuser();
        appuser.setAppuser(appuserInfo);
        // Built from the token and number OnBoardingActivity stored, e.g. token t1 and number 555
        // give "Token token=t1,mobile_number=555".
        String token = "Token token=" + session.getAuthToken() + ",mobile_number=" + session.getMobileNumber();
        // Shown before the call and dismissed in both callbacks, so every outcome closes it.
        ProgressDialogHelper.show(this);
        apiService.updateProfile(token, LanguageManager.getInstance().getLocale(), appuser).enqueue(new Callback<Appuser>() {
            @Override
            public void onResponse(Call<Appuser> call, Response<Appuser> response) {
                ProgressDialogHelper.dismiss();
                if (response.isSuccessful()) {
                    // The name comes from the local appuserInfo, not from the response body.
                    session.setUserName(appuserInfo.getName());
                    // finish() keeps the profile pages off the back stack behind the home screen.
                    startActivity(new Intent(ProfileActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(ProfileActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Appuser> call, Throwable t) {
                ProgressDialogHelper.dismiss();
                Toast.makeText(ProfileActivity.this, getResources().getString(R.string.api_request_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
