/*
 * Registers this device with the server as a job-queue job that needs a network, sending the
 * session token and mobile number as one credentials string together with the Device body. The
 * queue calls onRun once a network is available. Any throwable from onRun goes to
 * shouldReRunOnThrowable and is retried with exponential backoff. A response that is not 2xx is
 * only logged, and the job counts as done.
 */
package com.fendaza.jciindia.jobs;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.util.AppLogger;
import com.vellaza.baselib.model.Device;

import retrofit2.Response;

public class DeviceRegistrationJob extends Job {
    private static final String TAG = AppLogger.tagFor(DeviceRegistrationJob.class);
    private String token, mobileNumber;
    private Device device;

    public DeviceRegistrationJob(String token, String mobileNumber, Device device) {
        // Priority comes from the shared static BackoffConfig.priority. requireNetwork keeps the
        // queue from running the job while offline.
        super(new Params(BackoffConfig.priority).requireNetwork());
        this.token = token;
        this.mobileNumber = mobileNumber;
        this.device = device;
    }


    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // The retry delay starts at 1000 ms and doubles with each run; maxRunCount is ignored
        // here.
        return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }

    @Override
    protected void onCancel(int reason, Throwable throwable) {
    }

    @Override
    public void onAdded() {
    }

    // Sends the device registration to the server
    @Override
    public void onRun() throws Throwable {
        // execute() runs the call synchronously on the job's thread, so an IOException leaves
        // onRun and leads to a retry. For example, token abc and number 98 give "Token
        // token=abc,mobile_number=98".
        Response<?> response = ApiFactory.createApiService().registerDevice("Token token=" + token + ",mobile_number=" + mobileNumber, this.device).execute();

        if (response.isSuccessful()) {
            AppLogger.log(TAG, "Registration successfull");
        } else {
            AppLogger.log(TAG, "Probably already registered");
        }
    }
}
