package com.fendaza.jciindia.jobs;

import com.a.a.a.i_2;
import com.a.a.a.o;
import com.a.a.a.q;
import com.vellaza.baselib.ApiFactory;
import com.vellaza.baselib.util.AppLogger;
import com.vellaza.baselib.model.Device;

import retrofit2.Response;

public class DeviceRegistrationJob extends i_2 {
    private static final String TAG = AppLogger.tagFor(DeviceRegistrationJob.class);
    private String token, mobileNumber;
    private Device device;

    public DeviceRegistrationJob(String token, String mobileNumber, Device device) {
        // The job's parameters come only from BackoffConfig.priority, so changing that field
        // affects every registration job made afterwards.
        super(new o(BackoffConfig.priority).a());
        this.token = token;
        this.mobileNumber = mobileNumber;
        this.device = device;
    }


    @Override
    protected q a(Throwable throwable, int runCount, int maxRunCount) {
        // The retry delay is always 1000 ms whatever the error or run count; maxRunCount is
        // ignored here.
        q result1 = q.a(runCount, 1000L);
        return result1;
    }

    @Override
    protected void a(int reason, Throwable throwable) {
    }

    @Override
    public void f() {
    }

    // Sends the device registration to the server
    @Override
    public void g() throws Throwable {
        // The header packs token and mobile number into one string, for example "Token
        // token=abc,mobile_number=98765"; a null value becomes the text "null". Any exception
        // thrown here is left to the job framework.
        Response<?> response = ApiFactory.createApiService().registerDevice("Token token=" + token + ",mobile_number=" + mobileNumber, this.device).execute();

        // A non-success reply is logged, not thrown, so the job ends without retrying on a server
        // rejection.
        if (response.isSuccessful()) {
            AppLogger.log(TAG, "Registration successfull");
        } else {
            AppLogger.log(TAG, "Probably already registered");
        }
    }
}
