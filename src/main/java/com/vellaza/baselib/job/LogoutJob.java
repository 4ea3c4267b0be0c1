package com.vellaza.baselib.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.model.Appuser;
import com.vellaza.baselib.utils.LogUtils;

import retrofit2.Response;

/**
 * Tells the server that the user logged out. Waits for the network and retries a failed
 * connection with a growing delay; a rejection by the server is logged and not retried.
 */
public class LogoutJob extends Job {

    private static final String TAG = LogUtils.makeLogTag(LogoutJob.class);
    private static final int PRIORITY = 1;
    private final String authorization;
    private final Appuser appuser;

    public LogoutJob(String authorization, Appuser appuser) {
        super(new Params(PRIORITY).requireNetwork());
        this.authorization = authorization;
        this.appuser = appuser;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Response<Void> response = ApiFactory.createApiService().logout(authorization, appuser).execute();
        if (response.isSuccessful()) {
            LogUtils.log(TAG, "Logged out");
        } else {
            LogUtils.log(TAG, "Logout refused: " + response.code());
        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
}
