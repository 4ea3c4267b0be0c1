/*
 * Posts an OTP that arrived by SMS, together with the stored mobile number, to the server and
 * publishes the outcome on the default EventBus as an AppuserResult. onHandleIntent runs on the
 * IntentService worker thread. It reads the session's mobile number and the "otp" extra, and calls
 * registerAppuser only when both can be used. registerAppuser sends the request with enqueue, so
 * the result arrives in a Retrofit callback after onHandleIntent has returned. Subscribers tell
 * outcomes apart by the code in the result: the real HTTP code on success, 412 and 401 passed
 * through as they are, and 1 for any other error status.
 */
package com.fendaza.jciindia.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.ApiService;
import com.vellaza.baselib.util.AppLogger;
import com.vellaza.baselib.util.UserSession;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.model.AppuserInfo;

import com.fendaza.jciindia.results.AppuserResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpService extends IntentService
{
    private static final String TAG = AppLogger.tagFor(HttpService.class);

    /**
     * One ApiService is built for each service instance, when the instance is created.
     */
    private ApiService api = ApiFactory.createApiService();

    public HttpService()
    {
        // The simple class name becomes the name of the worker thread.
        super(HttpService.class.getSimpleName());
    }

    /**
     * Wraps the code and number in an AppuserInfo inside an Appuser body, then sends the POST
     * asynchronously.
     */
    private void registerAppuser(final int code, final String mobileNumber)
    {
        AppuserInfo appuserInfo = new AppuserInfo();

        appuserInfo.setCode(code);
        appuserInfo.setMobileNumber(mobileNumber);
        // Declared final so that the callback can put the server's AppuserInfo back into this same
        // wrapper.
        final Appuser appuser = new Appuser();
        appuser.setAppuser(appuserInfo);
        Call<Appuser> call = api.postAppuser(appuser);

        call.enqueue(
            new Callback<Appuser>()
            {
                @Override
                public void onResponse(Call<Appuser> call, Response<Appuser> response)
                {
                    if (response.isSuccessful())
                    {
                        AppuserInfo appuserInfo = response.body().getAppuser();
                        // The sent code is set on the returned info, so subscribers see the code
                        // that was posted next to the server's data.
                        appuserInfo.setCode(code);
                        appuser.setAppuser(appuserInfo);
                        // On success the result carries the wrapper and the real HTTP code, for
                        // example 200 or 201.
                        AppuserResult appuserResult = new AppuserResult(appuser, response.code());

                        EventBus.getDefault()
                            .post(appuserResult);
                    }
                    else
                    {
                        // 412 and 401 are passed on with a null Appuser, so subscribers can react
                        // to these two codes on their own.
                        if (response.code() == 412)
                        {
                            AppuserResult appuserResult = new AppuserResult(null, response.code());

                            EventBus.getDefault()
                                .post(appuserResult);
                        }
                        else if (response.code() == 401)
                        {
                            AppuserResult appuserResult = new AppuserResult(null, response.code());

                            EventBus.getDefault()
                                .post(appuserResult);
                        }
                        else
                        {
                            // Every other error status is reported as code 1 with no Appuser, so
                            // the real status does not reach subscribers.
                            EventBus.getDefault()
                                .post(new AppuserResult(null, 1));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Appuser> call, Throwable t)
                {

                    // Retrofit calls onFailure for network or conversion errors. Only a toast is
                    // shown here, and no AppuserResult is posted, so subscribers receive nothing
                    // in this case.
                    Toast.makeText(HttpService.this.getApplicationContext(), "Server Error", Toast.LENGTH_LONG).show();
                }
            });
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        if (intent != null)
        {
            UserSession session = new UserSession(getApplicationContext());

            // A null or empty mobile number skips the request, because the server call pairs the
            // OTP with that number.
            if (session.getMobileNumber() != null)
            {
                if (!session.getMobileNumber()
                    .equals(""))
                {
                    // An SMS without the OTP phrase gives a null otp, and one without digits after it
                    // a non-numeric one; neither is sent. An OTP with leading zeros loses them when it
                    // becomes an int.
                    String otp = intent.getStringExtra("otp");
                    if (otp != null && TextUtils.isDigitsOnly(otp))
                    {
                        // isDigitsOnly returns true for an empty string, and parseInt then throws.
                        // The receiver sends either four characters or null, so an empty otp does
                        // not come from it.
                        registerAppuser(Integer.parseInt(otp), session.getMobileNumber());
                    }
                }
            }
        }
    }
}
