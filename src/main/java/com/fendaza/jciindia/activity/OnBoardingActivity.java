/*
 * Walks a new user through login: a language fragment first, then the mobile number form, whose
 * Send OTP button stores the number, starts the SMS retriever and posts requestOtp. The
 * verification result does not come back from that call. It arrives later as an AppuserResult on
 * the EventBus, which this activity receives only between onStart and onStop. On 200 or 201 the
 * session gets the token and name, a success fragment shows for 1.5 seconds, and ProfileActivity
 * takes over with the user's AppuserInfo.
 */
package com.fendaza.jciindia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.onboarding.LanguageFragment;
import com.fendaza.jciindia.onboarding.SuccessOtpFragment;
import com.fendaza.jciindia.results.AppuserResult;
import com.fendaza.jciindia.service.RegistrationIntentService;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.adapters.LanguageAdapter;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.AppuserInfo;
import com.vellaza.baselib.utils.SessionManager;
import com.vellaza.language.helper.LanguageHelper;
import com.vellaza.language.widget.ApplicationButton;
import com.vellaza.language.widget.ApplicationTextInputEditText;
import com.vellaza.language.widget.ApplicationTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login of a user with no session: the language, the mobile number that the OTP is sent to, and the
 * answer to the OTP that SmsReceiver hands to HttpService, which arrives here as an AppuserResult.
 */
public class OnBoardingActivity extends AppCompatActivity implements LanguageAdapter.OnLanguageSelectedListener {
    private FrameLayout fragmentContainer;
    private LinearLayout mobileNumberLayout;
    private ApplicationTextInputEditText mobileNumberInput;
    private ApplicationTextView otpStatusText;
    private SessionManager session;
    /**
     * Built when the activity is constructed, before onCreate; session, by contrast, exists only
     * from onCreate on.
     */
    private ApiService apiService = ApiFactory.createApiService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        session = new SessionManager(this);
        fragmentContainer = findViewById(R.id.onboardingContainer);
        mobileNumberLayout = findViewById(R.id.llMobileNumber);
        mobileNumberInput = findViewById(R.id.edtMobileNumber);
        otpStatusText = findViewById(R.id.txtOtpStatus);
        ApplicationButton sendOtpButton = findViewById(R.id.btnSendOtp);
        sendOtpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOtp();
            }
        });
        // After recreation the fragment manager restores the step that was showing, so replacing
        // it here would send the user back to the language page.
        if (savedInstanceState == null) {
            showFragment(LanguageFragment.newInstance());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the pair balanced; EventBus throws if
        // the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void showFragment(Fragment fragment) {
        // The container and the number form share the screen: each fragment shown through here
        // hides the form, and onLanguageSelected reverses that.
        mobileNumberLayout.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.onboardingContainer, fragment).commit();
    }

    /** The language is saved by then; the next step asks for the mobile number, in that language. */
    @Override
    public void onLanguageSelected(int languageIndex) {
        LanguageHelper.updateLanguage(this);
        // The hint and button text are set again from their resource ids after updateLanguage, so
        // they are read in the newly chosen language rather than the one the layout was inflated
        // with.
        mobileNumberInput.setHint(R.string.mobile_number);
        ((ApplicationButton) findViewById(R.id.btnSendOtp)).setText(R.string.send_otp);
        fragmentContainer.setVisibility(View.GONE);
        mobileNumberLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the number in the session, where HttpService reads it, starts the SMS retriever that
     * hands the OTP SMS to SmsReceiver, and asks for the OTP SMS.
     */
    private void sendOtp() {
        String mobileNumber = mobileNumberInput.getText().toString().trim();
        // An empty or all-space entry stops here with an error on the field, and nothing is stored
        // or sent.
        if (TextUtils.isEmpty(mobileNumber)) {
            mobileNumberInput.setError(getResources().getString(R.string.field_required));
            return;
        }
        session.setMobileNumber(mobileNumber);
        // The retriever is started before the request, so the OTP SMS cannot arrive before
        // something is listening for it.
        SmsRetriever.getClient(this).startSmsRetriever();
        AppuserInfo appuserInfo = new AppuserInfo();
        appuserInfo.setMobileNumber(mobileNumber);
        Appuser appuser = new Appuser();
        appuser.setAppuser(appuserInfo);
        // The body is an Appuser wrapping an AppuserInfo that carries only the mobile number, and
        // no Authorization header is sent.
        apiService.requestOtp(appuser).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the acceptance of the request is reported here: success means the SMS is on
                // its way, and any non-2xx answer or network failure shows the generic error.
                otpStatusText.setText(getResources().getString(response.isSuccessful() ? R.string.waiting_for_otp : R.string.oops_something_went_wrong));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                otpStatusText.setText(getResources().getString(R.string.oops_something_went_wrong));
            }
        });
    }

    /**
     * 200/201: the user and token go into the session and the success page shows before the
     * profile completion; 412: the number has no access yet; 401: the OTP was wrong.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppuserResult(AppuserResult result) {
        switch (result.getCode()) {
            case 200:
            case 201:
                // Final so that the delayed Runnable below can pass it on.
                final AppuserInfo appuserInfo = result.getAppuser().getAppuser();
                session.setAuthToken(appuserInfo.getToken());
                session.setUserName(appuserInfo.getName());
                // A push token that came before the login was sent without credentials.
                String deviceToken = PreferenceManager.getDefaultSharedPreferences(this).getString("deviceToken", null);
                if (deviceToken != null) {
                    startService(new Intent(this, RegistrationIntentService.class).putExtra("deviceToken", deviceToken));
                }
                showFragment(SuccessOtpFragment.newInstance());
                // The Handler posts to the main thread, and the 1500 ms delay keeps the success
                // fragment on screen before ProfileActivity opens; finish() then drops this screen
                // so back does not return to the login.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(OnBoardingActivity.this, ProfileActivity.class);
                        // Same key that ProfileActivity reads with getParcelableExtra.
                        intent.putExtra("APP_USER_INFO", appuserInfo);
                        startActivity(intent);
                        finish();
                    }
                }, 1500);
                break;
            case 412:
                // This activity is not finished, so backing out of the access request returns to
                // the number form.
                startActivity(new Intent(this, RequestAccessActivity.class));
                break;
            case 401:
                otpStatusText.setText(getResources().getString(R.string.wrong_otp));
                break;
            // Any other code, such as 500, ends on the generic error text.
            default:
                otpStatusText.setText(getResources().getString(R.string.oops_something_went_wrong));
        }
    }
}
