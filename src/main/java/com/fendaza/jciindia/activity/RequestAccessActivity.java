/*
 * Collects a name, mobile number, email and comment for an access request and posts them to the
 * server through the shared API service. Taps reach onClick, which validates the email and number,
 * checks the network and then calls submitRequest. The asynchronous reply or failure goes to
 * showResult, which swaps the form's scroll view for a result panel. The phone validity flag is
 * kept current by the country code picker's listener set up in initViews, and onClick only reads
 * it. Both the result panel's button and the close icon finish the activity and notify
 * ActivityUtils.
 */
package com.fendaza.jciindia.activity;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendaza.jciindia.R;
import com.fendaza.jciindia.utils.ValidationUtils;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.BaseActivity;
import com.vellaza.baselib.model.RequestAccessModel;
import com.vellaza.baselib.utils.ActivityUtils;
import com.vellaza.baselib.utils.CommonUtils;
import com.vellaza.baselib.utils.DrawableUtils;
import com.vellaza.language.widget.ApplicationButton;
import com.vellaza.language.widget.ApplicationTextInputEditText;
import com.vellaza.language.widget.ApplicationTextView;
import com.hbb20.CountryCodePicker;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestAccessActivity extends BaseActivity implements View.OnClickListener {
    private ApplicationButton requestAccessButton;
    private ApplicationTextInputEditText commentInput;
    private ApplicationTextInputEditText nameInput;
    private ApplicationTextInputEditText mobileInput;
    private ApplicationTextInputEditText emailInput;
    private ApplicationTextView invalidNumberText;
    private CountryCodePicker countryCodePicker;
    private LinearLayout errorLayout;
    private ApplicationTextView responseMessageText;
    private ApplicationTextView invalidEmailText;
    private ImageView responseStatusIcon;
    private ImageView closeButton;
    private ApplicationButton allFormsButton;
    private ScrollView scrollView;
    private RelativeLayout rootLayout;
    /**
     * Created once per activity instance when the field is initialised, and reused for every
     * submission.
     */
    private ApiService apiService = ApiFactory.createApiService();
    /**
     * Written only by the picker's validity callback. It starts false, so a number the picker has
     * not yet reported on is treated as invalid.
     */
    boolean phoneNumberValid = false;
    /**
     * Holds the last result text, including the success message, and is set in both callbacks
     * before showResult runs.
     */
    String errorMessage;
    String backButtonText;

    @Override
    protected int getLayoutId() {
        // The ids looked up in initViews are expected to be in this layout.
        return R.layout.activity_request_access;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Hides the form and shows the result panel with the given message, icon and button label. The
     * form is not shown again, so the only way on is the button, which closes the activity.
     */
    private void showResult(String message, int icon, String buttonText) {
        scrollView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        responseMessageText.setText(message);
        responseStatusIcon.setImageResource(icon);
        allFormsButton.setText(buttonText);

        // Takes the same steps as the close icon in onClick: finish, then
        // ActivityUtils.onActivityFinished.
        allFormsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ActivityUtils.onActivityFinished();
            }
        });
    }

    private void initViews() {
        // Background selector built from the primary colour. allFormsButton gets its own selector,
        // built the same way below.
        StateListDrawable requestAccessDrawable = DrawableUtils.createSelector(getResources().getColor(R.color.primary_color_one));
        requestAccessButton = findViewById(R.id.btnRequesAccess);
        requestAccessButton.setBackground(requestAccessDrawable);
        requestAccessButton.setOnClickListener(this);
        closeButton = findViewById(R.id.imgClose);
        commentInput = findViewById(R.id.edtRequestComment);
        nameInput = findViewById(R.id.edtRequestName);
        mobileInput = findViewById(R.id.edtMobileNumber);
        emailInput = findViewById(R.id.edtRequestEmail);
        invalidNumberText = findViewById(R.id.txtInvalidNumber);
        invalidEmailText = findViewById(R.id.txtInvalidEmail);
        countryCodePicker = findViewById(R.id.ccp);
        rootLayout = findViewById(R.id.rlRequest);
        scrollView = findViewById(R.id.requestAccessScrollview);
        errorLayout = findViewById(R.id.llErrorLayout);
        responseMessageText = findViewById(R.id.txtResponseMessage);
        responseStatusIcon = findViewById(R.id.icResponseStatus);
        allFormsButton = findViewById(R.id.btnAllForms);
        StateListDrawable allFormsDrawable = DrawableUtils.createSelector(getResources().getColor(R.color.primary_color_one));
        allFormsButton.setBackground(allFormsDrawable);

        // Binding the edit text lets the picker read the typed digits. Those digits drive the
        // validity callback below and getFullNumberWithPlus in onClick.
        countryCodePicker.registerCarrierNumberEditText(mobileInput);

        closeButton.setOnClickListener(this);
        countryCodePicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                // onClick relies on this flag and does not check the number itself.
                phoneNumberValid = isValidNumber;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRequesAccess:
                String email = emailInput.getText().toString();
                // An empty or invalid email shows its error text and keeps the request from being
                // sent.
                if (TextUtils.isEmpty(email)) {
                    invalidEmailText.setVisibility(View.VISIBLE);
                } else if (!ValidationUtils.isValidEmail(email)){
                    invalidEmailText.setVisibility(View.VISIBLE);
                    // Only this branch sets the text. The empty case above shows whatever text the
                    // view already holds, which may still be this message from an earlier tap.
                    invalidEmailText.setText("Email is invalid");
                } else {
                    invalidEmailText.setVisibility(View.GONE);
                }
                // Submission needs a valid email, a non-empty number that the picker has reported
                // valid, plus an available network.
                if (!TextUtils.isEmpty(mobileInput.getText())){
                    if (phoneNumberValid){
                        invalidNumberText.setVisibility(View.GONE);
                        // The email check ran first, and its error view's visibility acts as its
                        // result. A bad email therefore stops the request here, after the number
                        // error has already been cleared.
                        if (invalidEmailText.getVisibility() == View.VISIBLE) {
                            return;
                        }
                        if (CommonUtils.isNetworkAvailable()) {
                            // The picker joins its country code to the carrier number. For
                            // example, code 91 and 9876543210 give "+919876543210".
                            submitRequest(countryCodePicker.getFullNumberWithPlus(), email);
                        } else {
                            // An indefinite snackbar stays on screen until the user acts. Its
                            // Refresh action recreates the activity, which runs onCreate and
                            // initViews again.
                            Snackbar snackBar = Snackbar.make(rootLayout, getString(R.string.no_internet), Snackbar.LENGTH_INDEFINITE).setAction(getString(R.string.refresh), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    recreate();
                                }
                            });
                            snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_icon));
                            View snackBarView = snackBar.getView();
                            // The message view is found by the support library's snackbar_text id
                            // so it can be recoloured.
                            TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(this, R.color.snackbar_text));
                            snackBar.show();
                        }


                    }else{
                        invalidNumberText.setVisibility(View.VISIBLE);
                        invalidNumberText.setText("Number is invalid");
                    }
                }else {
                    // An empty number shows the error view with its existing text, unlike the
                    // invalid case, which sets "Number is invalid".
                    invalidNumberText.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imgClose:
                finish();
                ActivityUtils.onActivityFinished();
                break;
        }
    }


    /**
     * Builds the request from the current name and comment fields plus the number and email
     * already checked in onClick, then enqueues it. On Android, Retrofit delivers callbacks on the
     * main thread, so showResult can update views.
     */
    public void submitRequest(String fullNumber, String email) {
        RequestAccessModel request = new RequestAccessModel();
        request.setName(nameInput.getText().toString());
        request.setMobile_number(fullNumber);
        request.setEmail(email);
        request.setComment(commentInput.getText().toString());
        apiService.requestAccess(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                int icon;
                String message;
                backButtonText = getResources().getString(R.string.back);
                // Both 200 and 201 count as success. 422 gets its own message but the same icon.
                // Any other code, for example 204 or 500, falls through to the error message and
                // icon.
                if (response.code() == 200 || response.code() == 201) {
                    errorMessage = getResources().getString(R.string.payment_request_sent_successfully);
                    message = errorMessage;
                    icon = R.drawable.ic_thank_you;
                } else if (response.code() == 422){
                    // 422: a request for this user already exists
                    errorMessage = getResources().getString(R.string.requested_already);
                    message = errorMessage;
                    icon = R.drawable.ic_thank_you;
                } else {
                    errorMessage = getResources().getString(R.string.oops_something_went_wrong);
                    message = errorMessage;
                    icon = R.drawable.ic_went_wrong;

                }
                showResult(message, icon, backButtonText);
            }

            @Override
            public void onFailure(final Call<ResponseBody> call, final Throwable t) {
                int icon;
                String message;
                // A call that got no response shows the same message and icon as an unexpected
                // status code.
                errorMessage = getResources().getString(R.string.oops_something_went_wrong);
                message = errorMessage;
                icon = R.drawable.ic_went_wrong;
                backButtonText = getResources().getString(R.string.back);
                showResult(message, icon, backButtonText);


            }
        });
    }
}
